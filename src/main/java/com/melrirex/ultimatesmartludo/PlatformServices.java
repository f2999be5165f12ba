/*
 * Lists the calls the game core makes into the host platform: ads, analytics events, rating,
 * sharing, more games and consent flags. Each launcher passes its own implementation to LudoGame's
 * constructor.
 */
package com.melrirex.ultimatesmartludo;

import com.melrirex.ultimatesmartludo.model.GameMode;

import com.games.common.EventName;

import kotlin.Pair;

public interface PlatformServices {
    void showAd();

    void beforeScreenChange();

    void trackEvent(EventName event, Pair<String, String>... params);

    void showRateDialog();

    void logGameStart(GameMode gameMode, int playerCount);

    void logGameStartWithText(GameMode gameMode, int playerCount, String text);

    void logEvent(String name, Pair<String, String>... params);

    void shareGame();

    void openMoreGames();

    void setConsentFlags(boolean first, boolean second);
}
