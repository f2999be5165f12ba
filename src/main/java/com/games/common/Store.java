package com.games.common;

/**
 * The store the game is published on, with the package of its app.
 */
public enum Store {
    PLAY_STORE("com.android.vending");

    private final String storePackage;

    Store(String storePackage) {
        this.storePackage = storePackage;
    }

    public final String getStorePackage() {
        return storePackage;
    }
}
