/*
 * Builds the start screen: one TextButton per GameMode with a ModeClickListener, followed by
 * settings, share and more buttons, each with a MenuClickListener that is given its position. It
 * also owns three dialogs: playerCount (a PlayerCountDialog), settingsPanel (an ExitDialog) and
 * hintPanel (a PrivacyDialog). show hides the buttons and opens hintPanel until consent is
 * recorded. goBack decides which dialog the back action affects. resize lays the buttons out as a
 * column of fixed-size rows and shows again any dialog still attached.
 */
package com.melrirex.ultimatesmartludo.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.melrirex.ultimatesmartludo.LudoGame;
import com.melrirex.ultimatesmartludo.SoundEffect;
import com.melrirex.ultimatesmartludo.SoundManager;
import com.melrirex.ultimatesmartludo.StringKey;
import com.melrirex.ultimatesmartludo.control.ExitDialog;
import com.melrirex.ultimatesmartludo.control.PlayerCountDialog;
import com.melrirex.ultimatesmartludo.control.PrivacyDialog;
import com.melrirex.ultimatesmartludo.model.GameMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainMenu extends BaseScreen {
   /**
    * Mode buttons come first, in GameMode declaration order, then settings, share and more; resize
    * adds them to the layout in this order.
    */
   private List<TextButton> buttons = new ArrayList<>();
   public PlayerCountDialog playerCount;
   private com.melrirex.ultimatesmartludo.control.ExitDialog settingsPanel;
   private com.melrirex.ultimatesmartludo.control.PrivacyDialog hintPanel;


   public MainMenu(LudoGame main, boolean mute) {
      super(main, mute);
      GameMode[] modes = com.melrirex.ultimatesmartludo.model.GameMode.values();
      Iterator<GameMode> modeIterator = Arrays.asList(modes).iterator();

      TextButton btn;
      while(modeIterator.hasNext()) {
         GameMode mode = modeIterator.next();
         btn = new TextButton(mode.getLabel(), main.getAssets().getSkin());
         btn.addListener(new ModeClickListener(this, mode, main));
         this.buttons.add(btn);
      }

      StringKey[] menuKeys = new StringKey[]{StringKey.SETTINGS, StringKey.SHARE, StringKey.MORE};
      Iterator<StringKey> keyIterator = Arrays.asList(menuKeys).iterator();

      // The index counts up with the keys, so SETTINGS gets 0, SHARE gets 1 and MORE gets 2 as
      // their MenuClickListener position.
      for(int index = 0; keyIterator.hasNext(); ++index) {
         StringKey key = keyIterator.next();
         btn = new TextButton(localize(key), main.getAssets().getSkin());
         btn.addListener(new MenuClickListener(index, main));
         this.buttons.add(btn);
      }

      this.playerCount = new PlayerCountDialog(main);
      this.settingsPanel = new ExitDialog(main);
      this.hintPanel = new PrivacyDialog(main);
   }

   // Default-arguments constructor: bit 2 of the mask means "mute" was left out.
   public MainMenu(LudoGame main, boolean mute, int mask, DefaultConstructorMarker marker) {
      // For example, mask 2 or mask 3 gives 3 & 2 = 2, so mute becomes false; mask 0 keeps the
      // mute value that was passed.
      this(main, (mask & 2) != 0 ? false : mute);
   }

   @Override
   public void show() {
      super.show();
      // Each time the screen is shown, the player-count and exit dialogs are detached, while
      // hintPanel is left as it is.
      this.playerCount.remove();
      this.settingsPanel.remove();
      // Without consent, setButtonsVisible(false) also opens hintPanel, and the second consent
      // flag is false; once consent is given, that flag is true.
      if (!this.getMain().getPrefs().isConsentGiven()) {
         this.setButtonsVisible(false);
         this.getMain().getPlatformServices().setConsentFlags(false, false);
      } else {
         this.getMain().getPlatformServices().setConsentFlags(false, true);
      }

   }

   @Override
   public void goBack() {
      // While hintPanel is attached, back does nothing. Otherwise an open player-count dialog is
      // closed first. Only when neither it nor the exit dialog is open does back show an ad and
      // open the exit dialog; if the exit dialog is already open, nothing happens.
      if (!this.hintPanel.hasParent()) {
         if (this.playerCount.hasParent()) {
            this.playerCount.hide();
            SoundManager.play2(this.getMain().getSoundManager(), SoundEffect.CLICK, false, 2, (Object)null);
         } else if (!this.settingsPanel.hasParent()) {
            (this.getMain().getPlatformServices()).showAd();
            SoundManager.play2(this.getMain().getSoundManager(), SoundEffect.CLICK, false, 2, (Object)null);
            this.settingsPanel.show(this.getStage());
         }

      }
   }

   @Override
   public void resize(int width, int height) {
      super.resize(width, height);
      Iterator<TextButton> buttonIterator = this.buttons.iterator();

      while(buttonIterator.hasNext()) {
         TextButton butn = buttonIterator.next();
         Cell cell = this.getRoot().add(butn);
         // Each button fills a 380 by 80 cell, and row() puts the next button on a new line,
         // forming a single column.
         cell.width(380.0F);
         cell.height(80.0F);
         cell.row();
      }

      // A dialog that is still attached gets show called again with the stage, so an open dialog
      // is shown against the resized stage.
      if (this.playerCount.hasParent()) {
         this.playerCount.show(this.getStage());
      }

      if (this.settingsPanel.hasParent()) {
         this.settingsPanel.show(this.getStage());
      }

      if (this.hintPanel.hasParent()) {
         this.hintPanel.show(this.getStage());
      }

      this.getRoot().padBottom(50.0F);
   }

   /**
    * Hiding the buttons also opens hintPanel; making them visible again does not close it.
    */
   public final void setButtonsVisible(boolean visible) {
      Iterator<TextButton> buttonIterator = this.buttons.iterator();

      while(buttonIterator.hasNext()) {
         TextButton button = buttonIterator.next();
         button.setVisible(visible);
      }

      if (!visible) {
         this.hintPanel.show(this.getStage());
      }

   }

   /**
    * ModeClickListener uses this to open the player-count dialog on this screen's stage.
    */
   public final PlayerCountDialog getPlayerCount() {
      return this.playerCount;
   }
}
