/*
 * Picks one dine price level on a slider. It finds the PriceFilter in the injected dine filter
 * list, shows its level and echoes each move in a label. The level is written back only on apply,
 * while reset changes it at once.
 */
package com.welvolin.goru.ui.filter.dine.price;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import com.welvolin.goru.R;
import com.welvolin.goru.common.annotation.ForDine;
import com.welvolin.goru.data.model.filter.Filter;
import com.welvolin.goru.data.model.filter.PriceFilter;
import com.welvolin.goru.ui.filter.BaseFilterActivity;
import com.welvolin.goru.ui.filter.FilterModule;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Dine price level: a slider over the levels 2 (under 30) to 5 (all prices).
 */
public class PriceFilterActivity extends BaseFilterActivity {

    private static final int MIN_VALUE = 2;
    private static final int MAX_VALUE = 5;

    @Bind(R.id.seek_price)
    SeekBar priceSeekBar;
    @Bind(R.id.text_price_value)
    TextView priceValueTextView;

    @Inject
    @ForDine
    List<Filter> dineFilters;

    private PriceFilter priceFilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_filter);

        // There is no break, so the last PriceFilter in the list wins. The list must hold one,
        // because showFilter dereferences priceFilter.
        for (Filter filter : dineFilters) {
            if (filter instanceof PriceFilter) {
                priceFilter = (PriceFilter) filter;
            }
        }

        // Slider positions 0 to 3 stand for levels 2 to 5.
        priceSeekBar.setMax(MAX_VALUE - MIN_VALUE);
        priceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, position 1 is shown as level 3.
                showValue(progress + MIN_VALUE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        showFilter();
    }

    private void showFilter() {
        // Level 4 puts the slider at position 2. showValue follows directly because an unchanged
        // position fires no listener.
        priceSeekBar.setProgress(priceFilter.getTickValue() - MIN_VALUE);
        showValue(priceFilter.getTickValue());
    }

    private void showValue(int value) {
        // A throwaway PriceFilter formats the label, so the shared one stays unchanged until
        // apply.
        priceValueTextView.setText(new PriceFilter(value).getDisplayValue(getResources()));
    }

    @Override
    protected void resetFilter() {
        priceFilter.reset();
        showFilter();
    }

    @Override
    protected void applyFilter() {
        // The inverse of the offset: position 3 stores level 5.
        priceFilter.setValue(priceSeekBar.getProgress() + MIN_VALUE);
    }

    @Override
    protected String getScreenName() {
        return "Dine Price Filter";
    }

    @Override
    public List<Object> getModules() {
        // FilterModule lists this activity, so dineFilters can be injected.
        return Arrays.<Object>asList(new FilterModule());
    }
}
