package com.games.common;

/**
 * Languages the bundle ships in; the stored language index points into values().
 */
public enum Language {
    ENGLISH("en");

    private final String code;

    Language(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
