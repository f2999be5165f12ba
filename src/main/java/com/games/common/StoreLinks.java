package com.games.common;

/**
 * The store addresses for sharing this app, rating it and the developer's other games.
 */
public final class StoreLinks {
    private final String shareUrl;
    private final String rateUrl;
    private final String moreGamesUrl;

    public StoreLinks(String shareUrl, String rateUrl, String moreGamesUrl) {
        this.shareUrl = shareUrl;
        this.rateUrl = rateUrl;
        this.moreGamesUrl = moreGamesUrl;
    }

    public final String getShareUrl() {
        return shareUrl;
    }

    public final String getRateUrl() {
        return rateUrl;
    }

    public final String getMoreGamesUrl() {
        return moreGamesUrl;
    }
}
