package com.melrirex.ultimatesmartludo;

public final class StringResolver {
    private final com.badlogic.gdx.utils.l bundle;

    public StringResolver(com.badlogic.gdx.utils.l bundle) {
        this.bundle = bundle;
    }

    public final String getString(StringKey sc) {
        String str = this.bundle.a(sc.getKey());
        return str;
    }

    /**
     * At most three values are passed through. With four or more, the result is always "" and the
     * key is not looked up.
     */
    public final String getFormattedString(StringKey sc, String... value) {
        String str;
        switch (value.length) {
            case 0:
                // With no values, an empty argument array is passed rather than nothing.
                str = this.bundle.a(sc.getKey(), new Object[0]);
                break;
            case 1:
                str = this.bundle.a(sc.getKey(), value[0]);
                break;
            case 2:
                str = this.bundle.a(sc.getKey(), value[0], value[1]);
                break;
            case 3:
                str = this.bundle.a(sc.getKey(), value[0], value[1], value[2]);
                break;
            default:
                return "";
        }
        return str;
    }
}
