package com.melrirex.ultimatesmartludo.control;

import b.b.a.b.a_2;
import com.melrirex.ultimatesmartludo.LudoGame;

public final class CancelAction implements a_2 {
   final QuitDialog dialog;
   final LudoGame game;

   CancelAction(QuitDialog dialog, LudoGame game) {
      this.dialog = dialog;
      this.game = game;
   }

   @Override
   public void a() {
      // Platform services hear of the cancel before the dialog itself is cancelled.
      this.game.getPlatformServices().onDialogCancel();
      this.dialog.cancel();
   }
}
