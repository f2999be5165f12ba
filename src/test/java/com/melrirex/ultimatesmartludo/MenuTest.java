/*
 * Exercises the main menu and settings through the harness. It covers a consent prompt that hides
 * the menu and banner until agreed, settings that write preferences and apply at once, the share
 * and more-games intents, and the back key's ad and exit dialog. Each test starts a fresh launcher
 * and game, taps buttons by label and advances frames so actions and posted tasks finish before
 * asserting.
 */
package com.melrirex.ultimatesmartludo;

import android.content.Intent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.games.common.Developer;
import com.games.common.EventName;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melrirex.ultimatesmartludo.screen.MainMenu;
import com.melrirex.ultimatesmartludo.screen.SettingsScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Returns the latest analytics event and throws if nothing was logged.
     */
    private static FirebaseAnalytics.LoggedEvent lastEvent() {
        List<FirebaseAnalytics.LoggedEvent> events = FirebaseAnalytics.getLoggedEvents();
        return events.get(events.size() - 1);
    }

    @Test
    public void consentKeepsMenuHiddenUntilAgreed() {
        AndroidLauncher launcher = GameHarness.launch();
        LudoGame game = GameHarness.start(launcher, false);
        // 15 frames advance half a second at the harness's fixed frame time.
        GameHarness.frames(game, 15);
        assertNull(GameHarness.button(GameHarness.stage(game).getRoot(), "VS COMPUTER"));
        assertEquals(View.GONE, GameHarness.banner(launcher).getVisibility());

        // Review opens the policy address and logs an event, but it must neither store consent nor
        // reveal the menu.
        GameHarness.tap(game, "Review");
        GameHarness.frames(game, 15);
        assertEquals(Developer.FEW_ARGS.getPolicyUrl(), GameHarness.openedUri);
        assertEquals(EventName.PRIVACY_POLICY_REVIEWED.name(), lastEvent().name);
        assertFalse(Gdx.app.getPreferences(GameHarness.PREFS).getBoolean("consent"));
        assertNull(GameHarness.button(GameHarness.stage(game).getRoot(), "VS COMPUTER"));

        // Agree stores consent, brings in the menu and makes the banner visible.
        GameHarness.tap(game, "Agree");
        GameHarness.frames(game, 15);
        assertTrue(Gdx.app.getPreferences(GameHarness.PREFS).getBoolean("consent"));
        assertNotNull(GameHarness.button(GameHarness.stage(game).getRoot(), "VS COMPUTER"));
        assertEquals(View.VISIBLE, GameHarness.banner(launcher).getVisibility());
    }

    @Test
    public void settingsStoreAndApplyChoices() {
        LudoGame game = GameHarness.start(GameHarness.launch(), true);
        GameHarness.tap(game, "Settings");
        // Two frames after the tap let the screen switch take effect.
        GameHarness.frames(game, 2);
        SettingsScreen settings = game.getSettingsScreen();
        assertEquals(settings, game.getScreen());

        // start cleared the preferences, and one tap each saves false, so Sound and Gradient begin
        // switched on.
        GameHarness.tap(game, "Sound");
        assertFalse(Gdx.app.getPreferences(GameHarness.PREFS).getBoolean("sound"));
        GameHarness.tap(game, "Gradient");
        assertFalse(Gdx.app.getPreferences(GameHarness.PREFS).getBoolean("gradient"));
        // Turning the gradient off logs an event whose Status parameter is Disable.
        assertEquals(EventName.GRADIENT_CLICKED.name(), lastEvent().name);
        assertEquals("Disable", lastEvent().params.getString("Status"));

        // The colour choices are the check boxes with no label. They are gathered in tree order,
        // so index 3 is the fourth swatch.
        List<CheckBox> colours = new ArrayList<>();
        for (Actor actor : GameHarness.stage(game).getRoot().getStage().getActors()) {
            collectColourBoxes(actor, colours);
        }
        // Cleared so that only sounds caused by the colour tap are counted.
        GameHarness.played.clear();
        GameHarness.tap(colours.get(3));
        // The chosen index is stored as ambience, and the settings background takes the colour at
        // the same index of the game's background list.
        assertEquals(3, Gdx.app.getPreferences(GameHarness.PREFS).getInteger("ambience"));
        Table root = settings.getRoot();
        assertEquals(game.getAssets().getBackgroundColors().get(3), ((SpriteDrawable) root.getBackground()).getSprite().getColor());
        // the click is not heard with the sound off
        assertTrue(GameHarness.played.isEmpty());

        // No frames pass before the check, so the change back to the menu happens during the tap
        // itself.
        GameHarness.tap(game, "Back");
        assertTrue(game.getScreen() instanceof MainMenu);
    }

    private static void collectColourBoxes(Actor actor, List<CheckBox> boxes) {
        // An unlabelled check box is added and not searched further. A labelled one is searched
        // like any other group.
        if (actor instanceof CheckBox && ((CheckBox) actor).getText().length() == 0) {
            boxes.add((CheckBox) actor);
        } else if (actor instanceof com.badlogic.gdx.scenes.scene2d.Group) {
            for (Actor child : ((com.badlogic.gdx.scenes.scene2d.Group) actor).getChildren()) {
                collectColourBoxes(child, boxes);
            }
        }
    }

    @Test
    public void shareAndMoreOpenStorePages() {
        AndroidLauncher launcher = GameHarness.launch();
        LudoGame game = GameHarness.start(launcher, true);
        // The store listing of this package; the share text must contain it.
        String details = "https://play.google.com/store/apps/details?id=com.melrirex.ultimatesmartludo";

        GameHarness.tap(game, "Share");
        // Each getNextStartedActivity call takes the oldest unread started intent, so the share
        // intent is read before the more-games one.
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent as its extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(details));

        GameHarness.tap(game, "More Games");
        Intent more = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // The developer name is percent-encoded in the query.
        assertEquals("https://play.google.com/store/apps/developer?id=Few%20Args", more.getDataString());
    }

    @Test
    public void backOnMenuShowsAdAndExitDialog() {
        LudoGame game = GameHarness.start(GameHarness.launch(), true);
        GameHarness.frames(game, 1);
        // The key goes straight to the stage, as the input processor would pass it.
        GameHarness.stage(game).keyDown(Input.Keys.BACK);
        GameHarness.frames(game, 15);
        // Back on the menu shows an interstitial, seen in the Ads log, as well as the exit dialog.
        assertTrue(GameHarness.adShown());
        // Yes and No, each in one cell, inside the 480-wide stage
        Table buttons = (Table) GameHarness.button(GameHarness.stage(game).getRoot(), "No").getParent();
        // The dialog's button row has exactly two cells, and its panel fits the 480-unit width set
        // by resize in start.
        assertEquals(2, buttons.getCells().size);
        assertTrue(buttons.getParent().getWidth() <= 480);

        GameHarness.tap(game, "No");
        GameHarness.frames(game, 15);
        // No closes the dialog and makes no exit request.
        assertFalse(GameHarness.exited);
        assertNull(GameHarness.button(GameHarness.stage(game).getRoot(), "No"));

        GameHarness.stage(game).keyDown(Input.Keys.BACK);
        GameHarness.frames(game, 15);
        // The second back brings the dialog again. Yes asks the application to exit, which the
        // harness's exit override records with no frame needed.
        GameHarness.tap(game, "Yes");
        assertTrue(GameHarness.exited);
    }
}
