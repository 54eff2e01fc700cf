/*
 * Declares an interactor interface with no methods to implement.
 */
package com.welvolin.goru.interactor.figo;

public interface ExplorePlanInteractor {
}
