package com.quarolix.royaldisawarking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of setting.php: data is the game's setting.
 */
public class Check_Setting_Module {
    @SerializedName("result")
    private String result;
    /**
     * data is a single string here, not a list as in the other replies.
     */
    @SerializedName("data")
    private String data;

    public String getResult() {
        return result;
    }

    public String getData() {
        return data;
    }
}
