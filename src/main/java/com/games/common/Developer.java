package com.games.common;

/**
 * The publisher: the package part of its apps' names, its privacy policy and its store page name.
 */
public enum Developer {
    // The policy address is a placeholder until the published one is set here.
    FEW_ARGS("melrirex", "https://www.example.com/privacy-policy", "Few Args");

    private final String packageName;
    private final String policyUrl;
    private final String storeName;

    Developer(String packageName, String policyUrl, String storeName) {
        this.packageName = packageName;
        this.policyUrl = policyUrl;
        this.storeName = storeName;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getPolicyUrl() {
        return policyUrl;
    }

    public final String getStoreName() {
        return storeName;
    }
}
