/*
 * Contract for one section's mashup list: one method refreshes it from the service, and the other
 * reads the cached copy.
 */
package com.welvolin.goru.interactor.mashup;

import com.welvolin.goru.data.model.Mashup;

import java.util.List;

import rx.Observable;

public interface MashupListInteractor {

    Observable<List<Mashup>> updateMashupBySection(String section);
    Observable<List<Mashup>> getMashupListBySection(String section);
}
