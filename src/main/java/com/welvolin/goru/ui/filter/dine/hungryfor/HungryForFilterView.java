/*
 * View contract for the hungry-for screen, adding display of a HungryForFilter.
 */
package com.welvolin.goru.ui.filter.dine.hungryfor;

import com.welvolin.goru.data.model.filter.HungryForFilter;
import com.welvolin.goru.ui.base.GoruView;

public interface HungryForFilterView extends GoruView {

    void showFilter(HungryForFilter filter);
}
