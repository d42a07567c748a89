package com.quarolix.royaldisawarking.model;

/**
 * A name with its id, such as a month and its two-digit number.
 */
public class Model1 {
    String name;
    String id;

    /**
     * The constructor takes the name first and the id second.
     */
    public Model1(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
