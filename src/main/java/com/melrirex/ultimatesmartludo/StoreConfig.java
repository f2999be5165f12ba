/*
 * Static store settings: an enabled flag that is false until setEnabled is called, and a store
 * fixed at Store.PLAY_STORE with no setter.
 */
package com.melrirex.ultimatesmartludo;

import com.games.common.Store;

public final class StoreConfig {
    private static boolean enabled;
    private static Store store = Store.PLAY_STORE;

    public static final void setEnabled(boolean value) {
        enabled = value;
    }

    public static final boolean isEnabled() {
        return enabled;
    }

    public static final Store getStore() {
        return store;
    }
}
