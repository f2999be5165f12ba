package com.melrirex.ultimatesmartludo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's GPU: Robolectric has no EGL, so libGDX's check for OpenGL ES 2.0
 * answers yes and the launcher's view can be made. No GL surface ever comes, so the game itself
 * is run by the headless or the window backend (GameHarness, WindowRun).
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
