/*
 * Entity list that is first given a type and a mashup id.
 */
package com.welvolin.goru.interactor.mashup;

public interface MashupDetailInteractor extends EntityListInteractor {
    void init(Integer type, Integer mashupId);
}
