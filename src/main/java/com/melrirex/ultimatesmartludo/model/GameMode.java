/*
 * Two game modes, each carrying a display label that getLabel returns.
 */
package com.melrirex.ultimatesmartludo.model;

public enum GameMode {
    VS_COMPUTER("VS COMPUTER"),
    LOCAL_MULTI_PLAYER("LOCAL MULTIPLAYER");
    private final String label;

    GameMode(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
