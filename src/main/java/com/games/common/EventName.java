package com.games.common;

/**
 * Analytics event names; the constant's name is the name that is logged.
 */
public enum EventName {
    GAME_LAUNCHED,
    GAME_STARTED,
    SHARE_CLICKED,
    RATE_GAME_CLICKED,
    MORE_GAMES_CLICKED,
    APP_NOT_FOUND,
    GRADIENT_CLICKED,
    PRIVACY_POLICY_REVIEWED,
    PRIVACY_POLICY_AGREED,
    REVIEW_POLICY_EXCEPTION,
    INTERSTITIAL_FAIL_TO_LOAD,
    INTERSTITIAL_FAIL_TO_SHOW,
    REWARD_VIDEO_FAIL_TO_LOAD
}
