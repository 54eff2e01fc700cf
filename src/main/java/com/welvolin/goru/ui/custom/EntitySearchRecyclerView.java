/*
 * A vertical list of search results that opens the detail screen of each tapped entity. Every
 * constructor sets the layout manager. The EntitySearchAdapter is made on the first bind and
 * refilled on later ones, and this view is itself the adapter's click listener, turning a click
 * into an intent built by EntityUtils.
 */
package com.welvolin.goru.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.welvolin.goru.common.util.EntityUtils;
import com.welvolin.goru.data.model.Entity;
import com.welvolin.goru.ui.base.EntitySearchAdapter;

import java.util.List;

public class EntitySearchRecyclerView extends RecyclerView implements EntitySearchAdapter.OnItemClickListener {

    private EntitySearchAdapter entitySearchAdapter;

    public EntitySearchRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public EntitySearchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EntitySearchRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
    }

    public void bind(List<Entity> entityList) {
        if (entitySearchAdapter == null) {
            entitySearchAdapter = new EntitySearchAdapter(entityList, this);
            setAdapter(entitySearchAdapter);
        } else {
            entitySearchAdapter.setData(entityList);
            entitySearchAdapter.notifyDataSetChanged();
        }

        // Registers this view on every bind, covering both the newly made adapter and the reused
        // one.
        entitySearchAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(Entity entity, int position) {
        // The view's own context both builds the intent and starts it, so the detail screen opens
        // from whatever activity hosts this list.
        Context context = getContext();
        Intent intent = EntityUtils.getDetailIntent(context, entity);
        context.startActivity(intent);
    }
}
