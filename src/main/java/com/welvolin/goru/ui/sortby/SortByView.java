/*
 * Calls the sort presenter makes on its screen: show sorts, set the title, and close.
 */
package com.welvolin.goru.ui.sortby;

import com.welvolin.goru.data.model.sortby.Sort;

import java.util.List;

public interface SortByView {
    void showSorts(List<Sort> sorts);
    void returnOkResult();
    void setTitle(int titleId);

    void finish();
}
