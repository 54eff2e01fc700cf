package com.welvolin.goru.ui.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.welvolin.goru.common.util.MashupUtils;
import com.welvolin.goru.data.model.Mashup;

import java.util.List;

/**
 * Vertical list of mashups that handles its own item clicks by opening the detail screen.
 */
public class MashupListView extends RecyclerView implements MashupListAdapter.OnMashupInteractionListener {

    private LayoutManager layoutManager;
    private MashupListAdapter mainItemListAdapter;

    /**
     * Instantiates a new Mashup list view.
     *
     * @param context the context
     */
    public MashupListView(Context context) {
        super(context);
        setUp(context);
    }

    /**
     * Instantiates a new Mashup list view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public MashupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(context);
    }

    /**
     * Sets up.
     *
     * @param context the context
     */
    public void setUp(Context context) {
        // Called from both constructors, so the layout manager is always set before an adapter is
        // attached.
        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
    }

    /**
     * Bind.
     *
     * @param items the items
     */
    public void bind(List<Mashup> items) {
        // The adapter is created once; later calls swap the data and redraw the whole list.
        if (mainItemListAdapter == null) {
            mainItemListAdapter = new MashupListAdapter(getContext(), this, items);
            setAdapter(mainItemListAdapter);
        }
        else {
            mainItemListAdapter.setData(items);
            mainItemListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * On item click.
     *
     * @param position the position
     * @param item     the item
     */
    @Override
    public void onItemClick(int position, Mashup item) {
        Context context = getContext();
        // The view's context starts the activity, so it must be able to launch activities.
        context.startActivity(MashupUtils.from(item).getDetailIntent(context));
    }
}
