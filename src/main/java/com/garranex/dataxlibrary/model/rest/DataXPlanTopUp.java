package com.garranex.dataxlibrary.model.rest;

import java.util.ArrayList;

/**
 * The {count, collection} list of plans, extra plans or top-ups in a catalogue reply.
 */
public class DataXPlanTopUp {

    private int count;

    /**
     * Null when the reply has no collection key, and count is not checked against it.
     */
    private ArrayList<PlansAndTopUps> collection;

    public int getCount() {
        return count;
    }

    public ArrayList<PlansAndTopUps> getCollection() {
        return collection;
    }
}
