/*
 * Wraps wallet_history.php's reply: a result and a list of Data entries. Each entry's type,
 * amount, date and status are strings from the same-named keys, so sorting by date or amount needs
 * parsing first, and an absent key leaves null.
 */
package com.quarolix.royaldisawarking.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of wallet_history.php: the user's add and withdraw requests.
 */
public class Wallet_history_res {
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
        @SerializedName("type")
        private String type;
        @SerializedName("amount")
        private String amount;
        @SerializedName("date")
        private String date;
        @SerializedName("status")
        private String status;

        public String getType() {
            return type;
        }

        public String getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }

        public String getStatus() {
            return status;
        }
    }
}
