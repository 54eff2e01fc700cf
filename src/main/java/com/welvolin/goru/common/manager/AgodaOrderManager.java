/*
 * Holds, in one process-wide instance, the state of a hotel booking in progress: the hotel detail,
 * the availability form, the chosen room and the booking request. Callers read and write these
 * through plain getters and setters on the object from getInstance. Nothing here checks that the
 * values are set in any order, and they persist until replaced.
 */
package com.welvolin.goru.common.manager;

import com.welvolin.goru.data.model.AgodaBookingRequest;
import com.welvolin.goru.data.model.AgodaCheckAvailabilityForm;
import com.welvolin.goru.data.model.AgodaRoom;
import com.welvolin.goru.data.model.HotelDetail;

public class AgodaOrderManager {
    /**
     * Created lazily by getInstance and replaceable through setInstance; it is null until the
     * first of those calls.
     */
    private static AgodaOrderManager instance;

    private HotelDetail hotelDetail;
    private AgodaCheckAvailabilityForm agodaCheckAvailabilityForm;
    private AgodaRoom room;
    private AgodaBookingRequest agodaBookingRequest;

    /**
     * Synchronized so two threads calling at once cannot each create a separate instance.
     */
    public static synchronized AgodaOrderManager getInstance() {
        if (instance == null) {
            instance = new AgodaOrderManager();
        }
        return instance;
    }

    public HotelDetail getHotelDetail() {
        return hotelDetail;
    }

    public void setHotelDetail(HotelDetail hotelDetail) {
        this.hotelDetail = hotelDetail;
    }

    public AgodaCheckAvailabilityForm getAgodaCheckAvailabilityForm() {
        return agodaCheckAvailabilityForm;
    }

    public void setAgodaCheckAvailabilityForm(AgodaCheckAvailabilityForm agodaCheckAvailabilityForm) {
        this.agodaCheckAvailabilityForm = agodaCheckAvailabilityForm;
    }

    public AgodaRoom getRoom() {
        return room;
    }

    public void setRoom(AgodaRoom room) {
        this.room = room;
    }

    /**
     * Swaps the shared instance; passing null makes the next getInstance build a new, empty
     * manager, so all held booking state is dropped.
     */
    public static void setInstance(AgodaOrderManager instance) {
        AgodaOrderManager.instance = instance;
    }

    public AgodaBookingRequest getAgodaBookingRequest() {
        // Lazily creates an empty request, so this getter never returns null, even after
        // setAgodaBookingRequest was given null.
        if (agodaBookingRequest == null) {
            agodaBookingRequest = new AgodaBookingRequest();
        }
        return agodaBookingRequest;
    }

    public void setAgodaBookingRequest(AgodaBookingRequest agodaBookingRequest) {
        this.agodaBookingRequest = agodaBookingRequest;
    }
}
