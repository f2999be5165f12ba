/*
 * Dialog callback that first asks the platform services to show the rating dialog, then cancels
 * the QuitDialog it was built with.
 */
package com.melrirex.ultimatesmartludo.control;

import com.games.common.dialog.Callback;
import com.melrirex.ultimatesmartludo.LudoGame;

public final class CancelAction implements Callback {
   final QuitDialog dialog;
   final LudoGame game;

   CancelAction(QuitDialog dialog, LudoGame game) {
      this.dialog = dialog;
      this.game = game;
   }

   @Override
   public void call() {
      this.game.getPlatformServices().showRateDialog();
      this.dialog.cancel();
   }
}
