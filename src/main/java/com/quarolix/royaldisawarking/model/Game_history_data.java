/*
 * Holds one game's result for one date, as r_history.php sends inside its per-date lists; all
 * three are strings, null when their key is absent.
 */
package com.quarolix.royaldisawarking.model;

import com.google.gson.annotations.SerializedName;

/**
 * One game's result on one date.
 */
public class Game_history_data {
    @SerializedName("game")
    private String game;
    @SerializedName("result")
    private String result;
    @SerializedName("date")
    private String date;

    public String getGame() {
        return game;
    }

    public String getResult() {
        return result;
    }

    public String getDate() {
        return date;
    }
}
