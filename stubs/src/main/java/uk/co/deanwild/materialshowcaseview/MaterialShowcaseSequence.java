// Stand-in for MaterialShowcaseView (not served): MaterialShowcaseSequence shows its overlays one
// after another, each after the previous is dismissed. Once the last is dismissed, the sequence
// id counts as fired and start() does nothing again.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {
    private final Activity activity;
    private final String sequenceId;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private ShowcaseConfig config = new ShowcaseConfig();
    private int next;

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(View target, String content, String dismissText) {
        // Only the config's dismiss text color and delay reach each item, where the real library
        // also applies other config settings such as mask color and content text color.
        MaterialShowcaseView view = new MaterialShowcaseView.Builder(activity)
                .setTarget(target)
                .setContentText(content)
                .setDismissText(dismissText)
                .setDismissTextColor(config.getDismissTextColor())
                .setDelay((int) config.getDelay())
                .build();
        view.setOnDismissedListener(v -> showNext());
        items.add(view);
        return this;
    }

    public boolean hasFired() {
        return MaterialShowcaseView.hasFired(activity, sequenceId);
    }

    public void start() {
        if (hasFired()) {
            return;
        }
        next = 0;
        showNext();
    }

    private void showNext() {
        if (next < items.size()) {
            items.get(next++).show(activity);
        } else {
            MaterialShowcaseView.markFired(activity, sequenceId);
        }
    }
}
