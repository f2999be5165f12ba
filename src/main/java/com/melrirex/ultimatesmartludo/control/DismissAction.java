/*
 * Dialog callback that only hides the QuitDialog it was created with.
 */
package com.melrirex.ultimatesmartludo.control;

import com.games.common.dialog.Callback;

public final class DismissAction implements Callback {
   final QuitDialog dialog;

   DismissAction(QuitDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void call() {
      this.dialog.hide();
   }
}
