/*
 * Keeps one shared restaurant booking form for the whole process, reached through getInstance, and
 * lets callers start over with an empty form.
 */
package com.welvolin.goru.common.manager;

import com.welvolin.goru.data.model.ChopeBookingForm;

public class RestaurantBookingManager {
    ChopeBookingForm chopeBookingForm = new ChopeBookingForm();

    private static RestaurantBookingManager instance;

    private RestaurantBookingManager() {
    }

    public static synchronized RestaurantBookingManager getInstance() {
        if (instance == null) {
            instance = new RestaurantBookingManager();
        }
        return instance;
    }

    /**
     * References taken earlier from getBookingForm keep pointing at the old form.
     */
    public void resetBookingForm() {
        chopeBookingForm = new ChopeBookingForm();
    }

    public ChopeBookingForm getBookingForm() {
        return chopeBookingForm;
    }
}
