/*
 * Pages through image URLs with a BackdropPagerAdapter that is created on the first bind and
 * refilled on later ones, so the pager keeps one adapter for its lifetime. The click listener is
 * held in a field and passed to the adapter whenever one exists, so it can be set before or after
 * bind.
 */
package com.welvolin.goru.ui.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.List;

public class BackdropSliderView extends ViewPager {

    private BackdropPagerAdapter adapter;
    private BackdropPagerAdapter.OnItemClickListener onItemClickListener;
    private Context context;

    public BackdropSliderView(Context context) {
        super(context);
        init(context);
    }

    public BackdropSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setOnItemClickListener(BackdropPagerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        if(adapter != null) {
            adapter.setOnItemClickListener(onItemClickListener);
        }
    }

    private void init(Context context) {
        this.context = context;
    }

    public void bind(List<String> images) {
        if (adapter == null) {
            adapter = new BackdropPagerAdapter(context, images);
            setAdapter(adapter);
        } else {
            adapter.setData(images);
            adapter.notifyDataSetChanged();
        }

        // Reapplies the held listener, so one set before the first bind reaches the newly created
        // adapter.
        if(onItemClickListener != null) {
            adapter.setOnItemClickListener(onItemClickListener);
        }
    }
}
