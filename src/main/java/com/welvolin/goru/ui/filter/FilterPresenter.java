package com.welvolin.goru.ui.filter;

/**
 * Presenter of a filter screen; resetFilter puts the shared filter back to its default and shows
 * it again.
 */
public interface FilterPresenter {
    /**
     * Called from the screen's reset button, and the screen stays open.
     */
    void resetFilter();
}
