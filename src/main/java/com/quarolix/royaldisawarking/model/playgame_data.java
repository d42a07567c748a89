package com.quarolix.royaldisawarking.model;

/**
 * One filled cell of the Jantri, Andar or Bahar grid: its type ("jantri", "andr" or "bhr"), the
 * number and the amount.
 */
public class playgame_data {
    String name;
    String number;
    String amount;

    /**
     * name must be exactly "jantri", "andr" or "bhr", spelt as written here.
     */
    public playgame_data(String name, String number, String amount) {
        this.name = name;
        this.number = number;
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getAmount() {
        return amount;
    }
}
