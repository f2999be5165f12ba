/*
 * Static fields shared by the cheat controls: the index written by CheatButtonListener and the
 * flag toggled by AutoButtonListener. They start at 0 and false and live only in memory.
 */
package com.melrirex.ultimatesmartludo;

public final class CheatState {
    private static int selectedValue;
    private static boolean autoMode;

    public static final int getSelectedValue() {
        return selectedValue;
    }

    public static final void setSelectedValue(int value) {
        selectedValue = value;
    }

    public static final void setAutoMode(boolean value) {
        autoMode = value;
    }

    public static final boolean isAutoMode() {
        return autoMode;
    }
}
