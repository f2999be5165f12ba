package com.melrirex.ultimatesmartludo;

import com.melrirex.ultimatesmartludo.model.GameMode;

import common.game.core.GameEvent;

import kotlin.Pair;

/**
 * Platform-specific hooks supplied to LudoGame at construction. Game code reaches them through
 * getPlatformServices().
 */
public interface PlatformServices {
    void showAd();

    void showInterstitial();

    void trackEvent(GameEvent event, Pair<String, String>... params);

    void showRateDialog();

    void showMessage(GameMode gameMode, int value);

    void showMessageWithText(GameMode gameMode, int value, String text);

    void logEvent(String name, Pair<String, String>... params);

    void shareGame();

    void setConsentFlags(boolean first, boolean second);
}
