package com.quarolix.royaldisawarking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the wallet check: the user's balance.
 */
public class Wallet_balance {
    @SerializedName("res")
    private String res;
    /**
     * wallet is text, which Wallet parses as a whole number once res is "success".
     */
    @SerializedName("wallet")
    private String wallet;

    public String getRes() {
        return res;
    }

    public String getWallet() {
        return wallet;
    }
}
