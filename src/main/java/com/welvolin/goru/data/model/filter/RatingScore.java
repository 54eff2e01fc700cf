/*
 * Pairs a fixed rating score with a selected flag, so a filter can mark which scores the user
 * picked.
 */
package com.welvolin.goru.data.model.filter;

public class RatingScore {

    int score;

    /**
     * A Java boolean starts false, so a new score is unselected until setSelected(true).
     */
    boolean selected;

    public RatingScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
