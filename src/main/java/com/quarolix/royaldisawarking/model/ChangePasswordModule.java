/*
 * Holds change_pwd.php's reply; Gson fills res from the JSON key "res".
 */
package com.quarolix.royaldisawarking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of change_pwd.php.
 */
public class ChangePasswordModule {
    @SerializedName("res")
    private String res;

    public String getRes() {
        return res;
    }
}
