package com.melrirex.ultimatesmartludo.control;

import b.b.a.b.a_2;

public final class DismissAction implements a_2 {
   final QuitDialog dialog;

   DismissAction(QuitDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void a() {
      // Only hides this dialog; game state and screens stay as they are.
      this.dialog.hide();
   }
}
