// Stand-in for MaterialShowcaseView (not served): ShowcaseConfig, the delay and dismiss text
// colour a MaterialShowcaseSequence gives each of its overlays.
package uk.co.deanwild.materialshowcaseview;

import android.graphics.Color;

public class ShowcaseConfig {
    private long delay;
    private int dismissTextColor = Color.WHITE;

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public long getDelay() {
        return delay;
    }

    public void setDismissTextColor(int dismissTextColor) {
        this.dismissTextColor = dismissTextColor;
    }

    public int getDismissTextColor() {
        return dismissTextColor;
    }
}
