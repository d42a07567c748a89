package com.quarolix.royaldisawarking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the pages that take a request: play, add money, withdraw and edit profile.
 */
public class Add_wallet_Amount {
    /**
     * result is "success" when the request was accepted, which is what Wallet tests. message is
     * shown to the user either way.
     */
    @SerializedName("result")
    private String result;
    @SerializedName("message")
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
