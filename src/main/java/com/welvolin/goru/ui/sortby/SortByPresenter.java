package com.welvolin.goru.ui.sortby;

/**
 * Sort screen presenter: onCreate keeps the query of the type's sorts, loadSorts shows them and
 * onShowResults closes the screen, with an OK result only when the query changed.
 */
public interface SortByPresenter {
    /**
     * Called after onCreate, with the same type.
     */
    void loadSorts(String type);

    void onShowResults();

    void onCreate(String type);
}
