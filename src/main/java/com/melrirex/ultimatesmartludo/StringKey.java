/*
 * Maps each UI text to its key in the I18N bundle; StringResolver looks strings up with getKey().
 * Each key must match the bundle entry exactly, because the lookup uses the key string, not the
 * constant name.
 */
package com.melrirex.ultimatesmartludo;

public enum StringKey {
    GAME_NAME("game_name"),
    GAME_TAG("game_tag"),
    SETTINGS("settings"),
    SHARE("share"),
    /**
     * Constant names and keys can differ: MORE maps to more_games and WANT_TO_EXIT to wanttoexit.
     */
    MORE("more_games"),
    BACK("back"),
    SOUND("sound"),
    BACKGROUND("background"),
    GRADIENT("gradient"),
    RATE("rate"),
    WANT_TO_QUIT_THIS_GAME("want_to_quit_this_game"),
    RESTART("restart"),
    WANT_TO_EXIT("wanttoexit"),
    NO("no"),
    YES("yes"),
    AWESOME("awesome"),
    WELL_DONE("well_done"),
    FANTASTIC("fantastic"),
    COOL("cool"),
    GREAT("great"),
    TREMENDOUS("tremendous"),
    IMPRESSIVE("impressive"),
    SUPERB("superb"),
    UNBELIEVABLE("unbelievable"),
    OOPS("oops"),
    REPLAY("replay"),
    REMOVE("remove"),
    RESTART_GAME("restart_game"),
    TOTAL_WON("total_won"),
    GAME_PLAYED("game_played"),
    GAME_WON("game_won"),
    ONE_PLAYER_WIN("one_player_win"),
    NO_OF_PLAYER("no_of_player"),
    YOU("you"),
    COM("com"),
    /**
     * When these texts are read through getFormattedString, the bundle's placeholders are filled
     * from at most three string arguments; four or more return an empty string.
     */
    X_IS_THE_Y_WINNER_REMOVE_PLAYER_FROM_THE_BOARD("x_is_the_y_winner_remove_player_from_the_board"),
    X_IS_THE_WINNER_Y_LOOSE_THIS_GAME("x_is_the_winner_y_loose_this_game"),
    X_IS_THE_Y_LAST_WINNER_Z_LOOSE_THIS_GAME("x_is_the_y_last_winner_z_loose_this_game"),
    GAME_OVER_YOU_WIN("game_over_you_win"),
    GAME_OVER_YOU_LOOSE("game_over_you_loose"),
    PRIVACY_POLICY("privacy_policy"),
    CONSENT_DIALOG_TEXT("consent_dialog_text"),
    REVIEW("review"),
    AGREE("agree");
    
    private final String key;

    private StringKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
