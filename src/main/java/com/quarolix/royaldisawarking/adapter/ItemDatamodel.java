package com.quarolix.royaldisawarking.adapter;

/**
 * Holds a grid cell's position and the number it shows, fixed at construction; there are no setters.
 */
public class ItemDatamodel{

    int position;
    int number;


    public ItemDatamodel(int position, int number){
        this.position=position;
        this.number=number;
    }


    public int getPosition() {
        return position;
    }

    public int getNumber() {
        return number;
    }
}
