/*
 * Wraps game_list.php's reply; PlayGame and My_Playgame use the data list only when result equals
 * "success" and data is non-null.
 */
package com.quarolix.royaldisawarking.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of game_list.php.
 */
public class Game_list_res {
    @SerializedName("result")
    private String result;
    @SerializedName("data")
    private List<Play_game_Data> data;

    public String getResult() {
        return result;
    }

    public List<Play_game_Data> getData() {
        return data;
    }
}
