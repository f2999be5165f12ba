/*
 * Handles a tap on one background colour choice in the settings screen. It plays a click, stores
 * the choice's index as the ambience preference and applies that same index as the settings
 * background.
 */
package com.melrirex.ultimatesmartludo.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.melrirex.ultimatesmartludo.LudoGame;
import com.melrirex.ultimatesmartludo.SoundEffect;
import com.melrirex.ultimatesmartludo.SoundManager;

public final class ColorClickListener extends ClickListener {
   final Color color;
   /**
    * The same number is both saved by setAmbience and passed to setBackgroundColor, so the stored
    * preference and the shown colour stay in step.
    */
   final int index;
   final SettingsScreen menu;
   final LudoGame game;
   final ButtonGroup<CheckBox> widget;

   ColorClickListener(Color color, int index, SettingsScreen menu, LudoGame game, ButtonGroup<CheckBox> widget) {
      this.color = color;
      this.index = index;
      this.menu = menu;
      this.game = game;
      this.widget = widget;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      SoundManager.play2(this.game.getSoundManager(), SoundEffect.CLICK, false, 2, (Object)null);
      this.game.getPrefs().setAmbience(this.index);
      this.game.getSettingsScreen().setBackgroundColor(this.index);
      super.clicked(event, x, y);
   }
}
