package com.games.common;

import android.net.Uri;

/**
 * Builds an app's store addresses: market:// ones for the store app when it is installed, web
 * ones otherwise.
 */
public final class StoreLinksFactory {
    public static StoreLinks create(Store store, boolean storeInstalled, String packageName) {
        String developer = Uri.encode(Developer.FEW_ARGS.getStoreName());
        if (storeInstalled) {
            String details = "market://details?id=" + packageName;
            return new StoreLinks(details, details, "market://search?q=pub:" + developer);
        }
        String details = "https://play.google.com/store/apps/details?id=" + packageName;
        return new StoreLinks(details, details, "https://play.google.com/store/apps/developer?id=" + developer);
    }
}
