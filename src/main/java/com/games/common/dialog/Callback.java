package com.games.common.dialog;

/**
 * The action a dialog button carries as its result object.
 */
public interface Callback {
    void call();
}
