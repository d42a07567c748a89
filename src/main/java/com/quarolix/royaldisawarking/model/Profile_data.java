/*
 * Wraps profile_view.php's reply: a result string and a list of Data entries, each with a first
 * name, a last name and a mobile number from the p_f_name, p_l_name and p_mobile keys. The profile
 * arrives inside a list, so callers pick an entry.
 */
package com.quarolix.royaldisawarking.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of profile_view.php.
 */
public class Profile_data {
    @SerializedName("result")
    private String result;
    @SerializedName("data")
    private List<Data> data;

    public String getResult() {
        return result;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("p_f_name")
        private String pFName;
        @SerializedName("p_l_name")
        private String pLName;
        @SerializedName("p_mobile")
        private String pMobile;

        public String getpFName() {
            return pFName;
        }

        public String getpLName() {
            return pLName;
        }

        public String getpMobile() {
            return pMobile;
        }
    }
}
