/*
 * Reuses the price label and icons but sends base_price as its key.
 */
package com.welvolin.goru.data.model.sortby;

public class TourPriceSort extends PriceSort {
    @Override
    public String getQueryKey() {
        return "base_price";
    }
}
