package com.melrirex.ultimatesmartludo.control;

/**
 * One static flag shared by every dialog. It changes only through setFlag.
 */
public final class DialogFlag {
   // True while a game result is being shown
   private static boolean flag;

   public static final boolean isFlag() {
      return flag;
   }

   public static final void setFlag(boolean value) {
      flag = value;
   }
}
