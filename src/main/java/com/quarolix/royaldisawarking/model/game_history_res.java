package com.quarolix.royaldisawarking.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of r_history.php: one list of game results a date.
 */
public class game_history_res {
    /**
     * This reply uses "status", where most replies use "result".
     */
    @SerializedName("status")
    private String status;
    /**
     * This is a list of lists. The outer list holds one inner list per date, and each inner list
     * holds that date's game results.
     */
    @SerializedName("response")
    private List<List<Game_history_data>> response;

    public String getStatus() {
        return status;
    }

    public List<List<Game_history_data>> getResponse() {
        return response;
    }
}
