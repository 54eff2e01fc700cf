/*
 * Reuses the price label and icons but sends tour_price as its key.
 */
package com.welvolin.goru.data.model.sortby;

public class CityTourPriceSort extends PriceSort {
    @Override
    public String getQueryKey() {
        return "tour_price";
    }
}
