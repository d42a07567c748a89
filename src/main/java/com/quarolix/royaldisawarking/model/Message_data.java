/*
 * Holds message.php's reply as two lists of nested objects: Message entries come under the key
 * "message" and News entries under "news". Every value is a string, so a numeric limit has to be
 * parsed before any comparison, and an absent key leaves its field null.
 */
package com.quarolix.royaldisawarking.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of message.php: the contact, offer, notice and wallet limits, and the page texts.
 */
public class Message_data {
    @SerializedName("result")
    private String result;
    @SerializedName("message")
    private List<Message> message;
    @SerializedName("news")
    private List<News> news;

    public String getResult() {
        return result;
    }

    public List<Message> getMessage() {
        return message;
    }

    public List<News> getNews() {
        return news;
    }

    /**
     * Both lists may hold several entries; nothing here decides which entry a caller reads.
     */
    public static class Message {
        @SerializedName("whatsapp")
        private String whatsapp;
        @SerializedName("offer")
        private String offer;
        @SerializedName("notice")
        private String notice;
        /**
         * The JSON keys add_money, with_money and max_with map to differently spelled Java names;
         * the fields can be renamed, but the annotations must keep the keys.
         */
        @SerializedName("add_money")
        private String addMoney;
        @SerializedName("with_money")
        private String withMoney;
        @SerializedName("max_with")
        private String maxWith;

        public String getWhatsapp() {
            return whatsapp;
        }

        public String getOffer() {
            return offer;
        }

        public String getNotice() {
            return notice;
        }

        public String getAddMoney() {
            return addMoney;
        }

        public String getWithMoney() {
            return withMoney;
        }

        public String getMaxWith() {
            return maxWith;
        }
    }

    public static class News {
        @SerializedName("home_page")
        private String homePage;
        /**
         * This add_money key is separate from Message's add_money: each nested class maps its own
         * object, so the same key carries different values in the two lists.
         */
        @SerializedName("add_money")
        private String addMoney;
        @SerializedName("withdraw")
        private String withdraw;
        @SerializedName("terms")
        private String terms;

        public String getHomePage() {
            return homePage;
        }

        public String getAddMoney() {
            return addMoney;
        }

        public String getWithdraw() {
            return withdraw;
        }

        public String getTerms() {
            return terms;
        }
    }
}
