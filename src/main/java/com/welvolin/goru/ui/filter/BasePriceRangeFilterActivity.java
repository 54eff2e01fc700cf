/*
 * Edits a price range with two sliders from 0 to MAX_PRICE while a label follows them. The
 * subclass supplies the shared PriceRangeFilter and onCreate loads it into the sliders. One
 * listener keeps the range ordered and refreshes the label; only applyFilter or resetFilter change
 * the shared filter.
 */
package com.welvolin.goru.ui.filter;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import com.welvolin.goru.R;
import com.welvolin.goru.data.model.filter.PriceRangeFilter;

import java.util.Arrays;
import java.util.List;

/**
 * Price range of 0 to 1000 edited with a "from" and a "to" slider; "to" never goes below "from".
 */
public abstract class BasePriceRangeFilterActivity extends BaseFilterActivity {

    private static final int MAX_PRICE = 1000;

    @Bind(R.id.seek_price_from)
    SeekBar priceFromSeekBar;
    @Bind(R.id.seek_price_to)
    SeekBar priceToSeekBar;
    @Bind(R.id.text_price_range)
    TextView priceRangeTextView;

    private PriceRangeFilter priceRangeFilter;

    /**
     * The section's shared price range filter.
     */
    protected abstract PriceRangeFilter getPriceRangeFilter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_range_filter);
        // Must not be null, because showFilter and both overrides dereference it.
        priceRangeFilter = getPriceRangeFilter();

        // Set before showFilter because SeekBar clamps progress to its current max, which is 100
        // by default; a stored 800 would otherwise show as 100.
        priceFromSeekBar.setMax(MAX_PRICE);
        priceToSeekBar.setMax(MAX_PRICE);
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeps "to" at or above "from" by pulling the other slider to the moved one. For
                // example, with from 300 and to 500, dragging "from" to 600 also sets "to" to 600;
                // that nested call finds the two equal.
                if (priceToSeekBar.getProgress() < priceFromSeekBar.getProgress()) {
                    if (seekBar == priceFromSeekBar) {
                        priceToSeekBar.setProgress(progress);
                    } else {
                        priceFromSeekBar.setProgress(progress);
                    }
                }
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        priceFromSeekBar.setOnSeekBarChangeListener(listener);
        priceToSeekBar.setOnSeekBarChangeListener(listener);
        showFilter();
    }

    private void showFilter() {
        priceToSeekBar.setProgress(priceRangeFilter.getTo());
        priceFromSeekBar.setProgress(priceRangeFilter.getFrom());
        // Called directly because setting an unchanged progress fires no listener, which would
        // leave the label stale.
        showRange();
    }

    private void showRange() {
        // A throwaway filter only formats the label, so dragging never touches the shared filter
        // before apply.
        priceRangeTextView.setText(new PriceRangeFilter(priceFromSeekBar.getProgress(), priceToSeekBar.getProgress())
                .getDisplayValue(getResources()));
    }

    @Override
    protected void resetFilter() {
        priceRangeFilter.reset();
        showFilter();
    }

    @Override
    protected void applyFilter() {
        // The listener keeps to >= from, so the stored range is always ordered.
        priceRangeFilter.setFrom(priceFromSeekBar.getProgress());
        priceRangeFilter.setTo(priceToSeekBar.getProgress());
    }

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new FilterModule());
    }
}
