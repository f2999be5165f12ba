package com.games.common.ads;

/**
 * Where a full-screen ad is in its load and show cycle.
 */
public enum AdState {
    Idle,
    Loading,
    Loaded,
    FailedToLoad,
    ShowQueued,
    Showing
}
