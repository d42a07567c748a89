/*
 * Wraps my_play.php's reply; My_Playgame treats a non-success result or a null data list as an
 * empty list.
 */
package com.quarolix.royaldisawarking.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of my_play.php.
 */
public class My_Play_res {
    @SerializedName("result")
    private String result;
    @SerializedName("data")
    private List<My_Play_game_data> data;

    public String getResult() {
        return result;
    }

    public List<My_Play_game_data> getData() {
        return data;
    }
}
