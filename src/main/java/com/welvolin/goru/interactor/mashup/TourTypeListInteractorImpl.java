/*
 * Returns a fixed set of four tour types, each pairing a constant value with its label from string
 * resources.
 */
package com.welvolin.goru.interactor.mashup;

import android.content.Context;

import com.welvolin.goru.R;
import com.welvolin.goru.data.model.filter.TourType;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class TourTypeListInteractorImpl implements TourTypeListInteractor {
    @Inject Context context;
    @Override
    public Observable<List<TourType>> getTourTypeList() {
        // Labels are looked up when the method is called, not on subscribe; Observable.just emits
        // the list once, and Arrays.asList makes it fixed-size, so callers cannot add or remove
        // entries.
        return Observable.just(Arrays.asList(new TourType("Activity", context.getString(R.string.activity)),
                new TourType("Attraction", context.getString(R.string.attraction)),
                new TourType("Day Tour", context.getString(R.string.day_tour)),
                new TourType("Package", context.getString(R.string.type_package))
        ));
    }
}
