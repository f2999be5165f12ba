/*
 * Turns StringKey constants into text through an I18NBundle, either as plain lookups or formatted
 * with up to three arguments.
 */
package com.melrirex.ultimatesmartludo;

import com.badlogic.gdx.utils.I18NBundle;

public final class StringResolver {
    private final I18NBundle bundle;

    public StringResolver(I18NBundle bundle) {
        this.bundle = bundle;
    }

    public final String getString(StringKey sc) {
        String str = this.bundle.get(sc.getKey());
        return str;
    }

    public final String getFormattedString(StringKey sc, String... value) {
        String str;
        // The switch passes the varargs on to format one by one. No values formats with an empty
        // array, and four or more return "" without touching the bundle.
        switch (value.length) {
            case 0:
                str = this.bundle.format(sc.getKey(), new Object[0]);
                break;
            case 1:
                str = this.bundle.format(sc.getKey(), value[0]);
                break;
            case 2:
                str = this.bundle.format(sc.getKey(), value[0], value[1]);
                break;
            case 3:
                str = this.bundle.format(sc.getKey(), value[0], value[1], value[2]);
                break;
            default:
                return "";
        }
        return str;
    }
}
