/*
 * Stand-in for com.singular.sdk.Singular of the Singular SDK (com.singular.sdk:singular_sdk),
 * which no registry here serves.
 * event(name, args...) takes its args as key, value pairs, as the SDK does; it writes each event
 * with its attributes to the Android log under the tag "Singular" and returns true.
 */
package com.singular.sdk;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Singular {

    private static final String TAG = "Singular";

    private Singular() {
    }

    public static boolean event(String name, Object... args) {
        Map<String, String> attributes = new LinkedHashMap<>();
        for (int i = 0; i < args.length; i += 2)
            attributes.put(String.valueOf(args[i]), String.valueOf(args[i + 1]));
        Log.i(TAG, "Event " + name + " " + attributes);
        return true;
    }
}
