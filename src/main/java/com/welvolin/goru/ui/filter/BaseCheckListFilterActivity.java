/*
 * Keeps a check-box list built at runtime. clearOptions empties it and each addOption appends one
 * box, so subclasses refill it whenever data arrives. When applying, they read the boxes back by
 * position with isOptionChecked, in the same order.
 */
package com.welvolin.goru.ui.filter;

import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.welvolin.goru.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter screen listing options with a check box each; the boxes are written back on apply.
 */
public abstract class BaseCheckListFilterActivity extends BaseFilterActivity {

    @Bind(R.id.layout_options)
    LinearLayout optionsLayout;

    /**
     * Index i is the box from the i-th addOption since the last clearOptions, which must match the
     * subclass's data list.
     */
    protected final List<CheckBox> optionCheckBoxes = new ArrayList<>();

    protected void clearOptions() {
        optionsLayout.removeAllViews();
        optionCheckBoxes.clear();
    }

    protected void addOption(String label, boolean checked) {
        CheckBox checkBox = (CheckBox) getLayoutInflater().inflate(R.layout.item_filter_option, optionsLayout, false);
        checkBox.setText(label);
        checkBox.setChecked(checked);
        optionsLayout.addView(checkBox);
        optionCheckBoxes.add(checkBox);
    }

    protected boolean isOptionChecked(int index) {
        // Positions past the last box read as unchecked; for example, with three boxes, index 5
        // gives false. The index must not be negative.
        return index < optionCheckBoxes.size() && optionCheckBoxes.get(index).isChecked();
    }
}
