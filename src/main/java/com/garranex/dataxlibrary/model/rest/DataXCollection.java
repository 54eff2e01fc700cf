package com.garranex.dataxlibrary.model.rest;

import java.util.ArrayList;

/**
 * The {count, collection} list wrapper the server uses in its replies.
 */
public class DataXCollection<T> {

    /**
     * Read from the reply as sent; nothing checks it against the size of collection.
     */
    private int count;

    private ArrayList<T> collection;

    public int getCount() {
        return count;
    }

    public ArrayList<T> getCollection() {
        return collection;
    }
}
