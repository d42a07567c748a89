package com.quarolix.royaldisawarking.model;

/**
 * A Crossing or No to No bet: its row position, the number and the amount.
 */
public class Cross {
    /**
     * position is the bet's row in the list. It has no getter, unlike number and price.
     */
    int position;
    String number;
    String price;

    public Cross(int position, String number, String price) {
        this.position = position;
        this.number = number;
        this.price = price;
    }

    public String getNumber() {
        return number;
    }

    public String getPrice() {
        return price;
    }
}
