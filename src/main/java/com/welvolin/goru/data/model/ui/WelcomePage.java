/*
 * Bundles three Android resource ids for one page of the welcome screens: background, title and
 * description. They are set once in the constructor and never change, and the caller resolves them
 * against the app resources.
 */
package com.welvolin.goru.data.model.ui;

public class WelcomePage {

    int backgroundResId;

    int titleResId;

    int descriptionResId;

    public WelcomePage(int backgroundResId, int titleResId, int descriptionResId) {
        this.backgroundResId = backgroundResId;
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getDescriptionResId() {
        return descriptionResId;
    }
}
