/*
 * Carries commission.php's result and commission, both strings filled from the same-named keys; a
 * missing key leaves null.
 */
package com.quarolix.royaldisawarking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of commission.php.
 */
public class Commission_res {
    @SerializedName("result")
    private String result;
    @SerializedName("commission")
    private String commission;

    public String getResult() {
        return result;
    }

    public String getCommission() {
        return commission;
    }
}
