/*
 * Checks that formatted strings fill in up to three values, and that the sound switch silences
 * ordinary sounds while forced ones still play.
 */
package com.melrirex.ultimatesmartludo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class StringsAndSoundTest {
    @Test
    public void formattingPassesUpToThreeValues() {
        StringResolver strings = Boards.menu().getPHManager();
        // One value fills {0}, and {1} stays as written.
        assertEquals("A is the winner. {1} loses this game.",
                strings.getFormattedString(StringKey.X_IS_THE_WINNER_Y_LOOSE_THIS_GAME, "A"));
        // Four values for a three-value key, and five values for another key, both give an empty
        // string.
        assertEquals("", strings.getFormattedString(StringKey.X_IS_THE_Y_LAST_WINNER_Z_LOOSE_THIS_GAME, "A", "B", "C", "D"));
        assertEquals("", strings.getFormattedString(StringKey.GAME_OVER_YOU_WIN, "A", "B", "C", "D", "E"));
    }

    @Test
    public void soundSwitchSilencesAllButForcedSounds() {
        LudoGame game = Boards.menu();
        SoundManager sounds = game.getSoundManager();
        GameHarness.played.clear();
        game.getPrefs().setSound(false);
        // With sound off, neither this unforced click nor the button's own sound on the way to the
        // game screen plays.
        sounds.play2(SoundEffect.CLICK, false);
        GameHarness.tap(game, "VS COMPUTER");
        GameHarness.frames(game, 2);
        assertSame(game.getGameScreen(), game.getScreen());
        assertEquals(Collections.emptyList(), GameHarness.played);
        // true forces the cut sound despite the switch. Once sound is back on, the dice sound
        // plays unforced. Names are recorded without extension.
        sounds.play2(SoundEffect.CUT, true);
        game.getPrefs().setSound(true);
        sounds.play2(SoundEffect.DICE, false);
        assertEquals(Arrays.asList("cut", "dice"), GameHarness.played);
    }
}
