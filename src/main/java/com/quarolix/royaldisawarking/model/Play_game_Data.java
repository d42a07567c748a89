/*
 * Holds one entry of game_list.php's data list, filled by Gson from the snake_case keys. Every
 * value is a string, so times, day counts and status need parsing or string comparison by the
 * caller.
 */
package com.quarolix.royaldisawarking.model;

import com.google.gson.annotations.SerializedName;

/**
 * A game of the list: open and close times as "hh:mmaa", result_date in days, status "1" when open.
 */
public class Play_game_Data {
    /**
     * My_Playgame compares gId with equals to find a game's name, so ids must match exactly as
     * text: "3" and "03" differ.
     */
    @SerializedName("g_id")
    private String gId;
    @SerializedName("g_name")
    private String gName;
    @SerializedName("open_time")
    private String openTime;
    @SerializedName("close_time")
    private String closeTime;
    @SerializedName("result_date")
    private String result_date;
    @SerializedName("status")
    private String status;

    public String getgId() {
        return gId;
    }

    public String getgName() {
        return gName;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getResult_date() {
        return result_date;
    }

    public String getStatus() {
        return status;
    }
}
