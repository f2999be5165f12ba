/*
 * Drives the launcher's game from JUnit under Robolectric without a GPU or a loop thread. launch
 * builds the activity. start must come next: it replaces libGDX's globals (app, net, audio,
 * graphics, GL) with headless or recording versions, resets preferences and the game's static
 * state, and renders until the main menu appears. Tests then advance time with frames, which
 * renders and then drains the Android main looper, and they drive the UI through stage, button and
 * tap. The static fields openedUri, exited and played are written by those replaced globals and
 * read by tests as the record of platform requests; start clears them.
 */
package com.melrirex.ultimatesmartludo;

import android.os.Looper;
import android.view.ViewGroup;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessNet;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockSound;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.google.android.gms.ads.AdView;
import com.melrirex.ultimatesmartludo.control.DialogFlag;
import com.melrirex.ultimatesmartludo.screen.BaseScreen;
import com.melrirex.ultimatesmartludo.screen.GameState;
import com.melrirex.ultimatesmartludo.screen.MainMenu;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Launches AndroidLauncher under Robolectric, then runs the launcher's own LudoGame on libGDX's
 * headless backend with a GL stand-in, a frame at a time on the test thread.
 */
public final class GameHarness {
    /**
     * Preferences file name shared by start, which resets it, and by tests that read settings back
     * through Gdx.app.
     */
    static final String PREFS = "com.melrirex.ludo";
    /** What the game asked the platform for: the last address opened, an exit, the sounds played. */
    static String openedUri;
    static boolean exited;
    /**
     * Filled by the sounds from the audio override in start: each play() appends the sound file's
     * name without extension, in call order; tests clear it before the step they check.
     */
    static final List<String> played = new ArrayList<>();

    /**
     * Runs the activity through create, start and resume and returns it; its application listener
     * is the LudoGame that start drives.
     */
    static AndroidLauncher launch() {
        return Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    }

    /**
     * Starts the launcher's game with fresh preferences (consent stored as given) and renders until
     * the menu shows.
     */
    static LudoGame start(AndroidLauncher launcher, boolean consent) {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // no loop thread: the test renders the frames
        config.updatesPerSecond = -1;
        // Headless preferences are resolved under the user's home directory, so the path to
        // target/prefs is made relative to it; the files then land in the build directory.
        config.preferencesDirectory = Paths.get(System.getProperty("user.home"))
                .relativize(Paths.get("target", "prefs").toAbsolutePath()).toString();
        // The constructor assigns Gdx.app and libGDX's other globals, so the overrides below must
        // come after it or they would be replaced. The listener is empty because the game is
        // rendered by hand, and exit only records the request, so a test can assert it while the
        // JVM keeps running.
        new HeadlessApplication(new ApplicationAdapter() {
        }, config) {
            @Override
            public void exit() {
                exited = true;
            }
        };
        // Opening a URI only records it and reports success.
        Gdx.net = new HeadlessNet(config) {
            @Override
            public boolean openURI(String uri) {
                openedUri = uri;
                return true;
            }
        };
        // Every sound the game creates records its name on play and returns 0 as its id.
        Gdx.audio = new MockAudio() {
            @Override
            public Sound newSound(final FileHandle file) {
                return new MockSound() {
                    @Override
                    public long play() {
                        played.add(file.nameWithoutExtension());
                        return 0;
                    }
                };
            }
        };
        // Reset before the game is created, so records from an earlier test do not carry into this
        // one.
        openedUri = null;
        exited = false;
        played.clear();
        // A fixed 1/30 s frame time makes time-based steps repeatable: 15 frames are half a second
        // and 30 frames are one second.
        Gdx.graphics = new MockGraphics() {
            @Override
            public float getDeltaTime() {
                return 1 / 30f;
            }
        };
        Gdx.gl = Gdx.gl20 = gl();
        Preferences prefs = Gdx.app.getPreferences(PREFS);
        // Clearing drops every key an earlier test stored, so only consent is preset and all other
        // settings read their defaults.
        prefs.clear();
        prefs.putBoolean("consent", consent);
        prefs.flush();
        // The game's static flags outlive a single game, so they are put back here: computer
        // opponent, game not over, no dialog open, cheat value 0 and auto mode off.
        GameState.setGameMode(com.melrirex.ultimatesmartludo.model.GameMode.VS_COMPUTER);
        GameState.setGameOver(false);
        DialogFlag.setFlag(false);
        CheatState.setSelectedValue(0);
        CheatState.setAutoMode(false);

        // The launcher already made the listener. create and resize are called directly because no
        // backend loop will call them. 480x720 is the stage size that layout assertions compare
        // with.
        LudoGame game = (LudoGame) launcher.getApplicationListener();
        game.create();
        game.resize(480, 720);
        // the asset manager loads on its own thread: wait for it, 30 s at most
        long end = System.currentTimeMillis() + 30000;
        // If the menu never shows within the limit, the game is returned on whatever screen it
        // reached, and the test's later lookups fail instead.
        while (!(game.getScreen() instanceof MainMenu) && System.currentTimeMillis() < end) {
            game.render();
            // Lets the loader thread run between frames.
            Thread.yield();
        }
        return game;
    }

    // GL calls answer nothing, but shaders compile and link, so batches and textures can be made.
    private static GL20 gl() {
        // Handles every GL20 method. Creation calls get id 1 so objects look valid, compile and
        // link status queries report success, and everything else returns the zero value of its
        // return type.
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[]{GL20.class}, (proxy, method, args) -> {
            String name = method.getName();
            if (name.equals("glCreateShader") || name.equals("glCreateProgram") || name.equals("glGenTexture")) {
                return 1;
            }
            // Only compile and link status are written. Other glGetShaderiv or glGetProgramiv
            // queries leave the caller's buffer as it was.
            if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                    && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)) {
                ((IntBuffer) args[2]).put(0, 1);
            }
            Class<?> type = method.getReturnType();
            // Void and object-returning methods get null, and String returns get an empty string.
            return type == int.class ? 0 : type == boolean.class ? false : type == float.class ? 0f : type == String.class ? "" : null;
        });
    }

    /**
     * Renders count frames. After each frame it drains the Android main looper, so tasks posted to
     * the main thread run before the next frame.
     */
    static void frames(LudoGame game, int count) {
        for (int i = 0; i < count; i++) {
            game.render();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Whether an interstitial was shown since the test began. */
    static boolean adShown() {
        // Scans the messages Robolectric's ShadowLog captured under the Ads tag for any message
        // containing "opened".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            if (item.msg.contains("opened")) {
                return true;
            }
        }
        return false;
    }

    public static AdView banner(AndroidLauncher launcher) {
        // Looks only at the direct children of the first view under android.R.id.content and
        // returns the first AdView there, or null if there is none. The cast fails if that first
        // view is not a ViewGroup.
        ViewGroup layout = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof AdView) {
                return (AdView) layout.getChildAt(i);
            }
        }
        return null;
    }

    static Stage stage(LudoGame game) {
        // The current screen must extend BaseScreen, otherwise the cast throws.
        return ((BaseScreen) game.getScreen()).getStage();
    }

    /**
     * A finger down and up on the actor's centre.
     */
    static void tap(Actor actor) {
        // The event carries stage positions, so the centre is converted to stage coordinates;
        // listeners map it back into the actor's space.
        Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        // Down must come before up, because a click listener counts a click only on an up that
        // follows its own down. Firing on the actor itself skips the stage's hit test, so a
        // covered actor still receives the tap.
        for (InputEvent.Type type : new InputEvent.Type[]{InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            InputEvent event = new InputEvent();
            event.setType(type);
            event.setStage(actor.getStage());
            event.setStageX(centre.x);
            event.setStageY(centre.y);
            actor.fire(event);
        }
    }

    /**
     * Searches depth-first, in child order, for a TextButton with exactly this text. Only the
     * match's own visibility is checked, so a visible button inside a hidden group can still be
     * found. Returns null when nothing matches.
     */
    static TextButton button(Group group, String text) {
        for (Actor actor : group.getChildren()) {
            if (actor instanceof TextButton && ((TextButton) actor).getText().toString().equals(text) && actor.isVisible()) {
                return (TextButton) actor;
            }
            if (actor instanceof Group) {
                TextButton found = button((Group) actor, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tap(LudoGame game, String text) {
        // Throws if the current screen has no such visible button, since button then returns null.
        tap(button(stage(game).getRoot(), text));
    }
}
