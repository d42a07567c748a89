/*
 * Holds one row of my_play.php's data list, which My_Playgame hands to My_Playgame_Adapter. Every
 * value is a string, amounts included, and a key absent from the reply leaves its field null.
 */
package com.quarolix.royaldisawarking.model;

import com.google.gson.annotations.SerializedName;

/**
 * One play of the user: ah, bh or no holds the number played.
 */
public class My_Play_game_data {
    @SerializedName("game")
    private String game;
    @SerializedName("ah")
    private String ah;
    @SerializedName("bh")
    private String bh;
    @SerializedName("no")
    private String no;
    /**
     * amt and win_amt arrive as text, so any arithmetic needs parsing first.
     */
    @SerializedName("amt")
    private String amt;
    @SerializedName("win_amt")
    private String winAmt;

    public String getGame() {
        return game;
    }

    public String getAh() {
        return ah;
    }

    public String getBh() {
        return bh;
    }

    public String getNo() {
        return no;
    }

    public String getAmt() {
        return amt;
    }

    public String getWinAmt() {
        return winAmt;
    }
}
