/*
 * Handles a tap on a game-mode button. Local multiplayer opens the main menu's player-count
 * dialog, while any other mode sets GameState's mode and switches straight to the game screen.
 * Each branch tracks its own Adjust event, and both then send a shared analytics event and play a
 * click.
 */
package com.melrirex.ultimatesmartludo.screen;

import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bundled.sdk.SdkController;
import com.melrirex.ultimatesmartludo.LudoGame;
import com.melrirex.ultimatesmartludo.SoundEffect;
import com.melrirex.ultimatesmartludo.SoundManager;
import com.melrirex.ultimatesmartludo.model.GameMode;
import com.singular.sdk.Singular;

public final class ModeClickListener extends ClickListener {
   final GameMode mode;
   final MainMenu menu;
   final LudoGame game;

    /**
     * Wraps the given event token in an AdjustEvent and sends it through Adjust.trackEvent.
     */
    public void customadjustevent(String customID) {
        AdjustEvent event = new AdjustEvent(customID);
        Adjust.trackEvent(event);

    }


   ModeClickListener(MainMenu menu, GameMode mode, LudoGame game) {
      this.menu = menu;
      this.mode = mode;
      this.game = game;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {

      String playerType;

       // Only the non-local branch calls GameState.setGameMode before changing screens. The local
       // branch leaves the current mode as it is.
       if (this.mode == com.melrirex.ultimatesmartludo.model.GameMode.LOCAL_MULTI_PLAYER){

           Log.d("jdoe_local_multiplayer","jdoe_local_multiplayer");
           playerType = "local_multiplayer";
           this.menu.getPlayerCount().show(this.menu.getStage());

           customadjustevent("j5jdgv");

       } else {
           GameState.setGameMode(this.mode);
           playerType = "vs_computer";
           Log.d("jdoe_vs_computer","jdoe_vs_computer");
           this.game.setScreen(this.game.getGameScreen());

           customadjustevent("eig9tg");

       }

       Log.d("jdoe_after","jdoe_after");

         SdkController.addEventToMap("type", playerType);
         // The name is built from playerType, giving for example af_game_vs_computer or
         // af_game_local_multiplayer; the same value is sent to SdkController and to Singular.
         String event_name = "af_game" + "_" + playerType ;

         SdkController.trackCustomEvent(event_name);
         Singular.event(event_name, "af_game_", playerType);

      SoundManager.play2(this.game.getSoundManager(), SoundEffect.CLICK, false, 2, null);
      super.clicked(event, x, y);

   }
}
