package com.welvolin.goru.ui.content.hotel;

import com.welvolin.goru.interactor.entity.EntityInteractorsModule;
import com.welvolin.goru.interactor.entity.hotel.HotelInteractorsModule;
import com.welvolin.goru.ui.base.ActivityModule;
import com.welvolin.goru.ui.content.hotel.booking.AddPaymentActivity;
import com.welvolin.goru.ui.content.hotel.booking.AgodaOrderSummaryActivity;
import com.welvolin.goru.ui.content.hotel.booking.CheckAvailabilityActivity;
import com.welvolin.goru.ui.content.hotel.booking.RoomListActivity;

import dagger.Module;

/**
 * Dagger module for the hotel detail and Agoda booking screens.
 */
@Module(
        includes = { HotelInteractorsModule.class, EntityInteractorsModule.class },
        injects = {
                HotelDetailActivity.class,
                CheckAvailabilityActivity.class,
                RoomListActivity.class,
                AgodaOrderSummaryActivity.class,
                AddPaymentActivity.class,
        },
        addsTo = ActivityModule.class,
        complete = false,
        library = true
)
public class HotelModule {
}
