/*
 * Reuses the rating label and icons but sends hotel_star_rating as its key.
 */
package com.welvolin.goru.data.model.sortby;

public class AgodaRatingSort extends RatingSort {
    @Override
    public String getQueryKey() {
        return "hotel_star_rating";
    }
}
