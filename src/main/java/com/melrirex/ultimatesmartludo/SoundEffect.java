/*
 * Base file names of the sounds. SoundManager loads one file per constant and finds each sound by
 * ordinal.
 */
package com.melrirex.ultimatesmartludo;

public enum SoundEffect {
    CLICK("click"),
    CUT("cut"),
    DICE("dice"),
    FINAL("final"),
    RIGHT("right"),
    TOUCH("touch");
    
    private String fileName;

    private SoundEffect(String fileName) {
        this.fileName = fileName;
    }

    public final String getFileName() {
        return this.fileName;
    }
}
