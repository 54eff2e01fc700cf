/*
 * Holds one review-score option: an icon id, a label id and a numeric value, all set once, plus a
 * mutable selected flag.
 */
package com.welvolin.goru.data.model.filter;

public class ReviewScore {

    private int iconResId;
    private int displayValueResId;
    private double value;
    /**
     * Starts false; only setSelected changes it.
     */
    private boolean selected;

    public ReviewScore(int iconResId, int displayValueResId, double value) {
        this.iconResId = iconResId;
        this.displayValueResId = displayValueResId;
        this.value = value;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getDisplayValueResId() {
        return displayValueResId;
    }

    public double getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
