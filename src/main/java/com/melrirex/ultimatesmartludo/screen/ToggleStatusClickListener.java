package com.melrirex.ultimatesmartludo.screen;

import com.melrirex.ultimatesmartludo.LudoGame;
import com.melrirex.ultimatesmartludo.SoundEffect;

public final class ToggleStatusClickListener extends b.a.a.f.a.b.g {
   final SettingsScreen menu;
   final LudoGame game;

   ToggleStatusClickListener(SettingsScreen menu, LudoGame game) {
      this.menu = menu;
      this.game = game;
   }

   @Override
   public void clicked(b.a.a.f.a.f event, float x, float y) {
      // Flips the gradient preference, then refreshes the settings screen. The "Enable" or
      // "Disable" sent with the event is read back after the flip, so it names the new state.
      this.game.getPrefs().setGradientEnabled(this.game.getPrefs().isGradientEnabled() ^ true);
      this.game.getSoundManager().play2(SoundEffect.CLICK, true);
      this.menu.refreshStatus();
      this.game.getPlatformServices().trackEvent(b.b.a.f.GRADIENT_CLICKED, new d.d_2[]{new d.d_2("Status", this.game.getPrefs().isGradientEnabled() ? "Enable" : "Disable")});
      super.clicked(event, x, y);
   }
}
