/*
 * View that receives each tour type filter the presenter wants displayed.
 */
package com.welvolin.goru.ui.filter.tour.type;

import com.welvolin.goru.data.model.filter.TourTypeFilter;
import com.welvolin.goru.ui.base.GoruView;

public interface TourTypeFilterView extends GoruView {

  void showFilter(TourTypeFilter tourTypeFilter);
}
