package com.quarolix.royaldisawarking.model;

/**
 * A single text: a number of the grid, a year, a game name or a result.
 */
public class Model {
    String name;

    /**
     * This is a plain holder. The text is set once and has no setter.
     */
    public Model(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
