package com.garranex.dataxlibrary.model.RestAPI;

/**
 * Constants shared by the plan models and the local database.
 */
public class Constants {

    /**
     * Kind of a plan; stored in the database by name().
     */
    public enum Plan_Type {
        /**
         * Rows hold name(), so renaming or removing a constant stops rows already stored from
         * mapping back to it.
         */
        NORMAL, UNLIMITED_PLAN, SERVICE_PLAN, FREE_PLAN
    }
}
