/*
 * Holds login.php's reply: result and message, plus the user's id, name and referral code. All are
 * strings that Gson fills from matching keys, and an absent key leaves null.
 */
package com.quarolix.royaldisawarking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of login.php.
 */
public class Login_data {
    @SerializedName("result")
    private String result;
    @SerializedName("message")
    private String message;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("referralcode")
    private String referralcode;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getReferralcode() {
        return referralcode;
    }
}
