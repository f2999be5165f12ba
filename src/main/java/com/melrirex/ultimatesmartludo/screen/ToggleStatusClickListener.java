/*
 * Toggles the gradient background preference, plays a click, redraws the settings background and
 * reports the new state as an analytics event.
 */
package com.melrirex.ultimatesmartludo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.games.common.EventName;
import com.melrirex.ultimatesmartludo.LudoGame;
import com.melrirex.ultimatesmartludo.SoundEffect;

import kotlin.Pair;

public final class ToggleStatusClickListener extends ClickListener {
   final SettingsScreen menu;
   final LudoGame game;

   ToggleStatusClickListener(SettingsScreen menu, LudoGame game) {
      this.menu = menu;
      this.game = game;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      this.game.getPrefs().setGradient(!this.game.getPrefs().isGradient());
      this.game.getSoundManager().play2(SoundEffect.CLICK, true);
      this.menu.refreshBackground();
      // The preference is read after the toggle, so the reported value is the new state: a
      // gradient that was off is now on and is reported as Enable.
      this.game.getPlatformServices().trackEvent(EventName.GRADIENT_CLICKED, new Pair<>("Status", this.game.getPrefs().isGradient() ? "Enable" : "Disable"));
      super.clicked(event, x, y);
   }
}
