/*
 * Stacks one inflated card per mashup in a vertical LinearLayout, showing its image, name and
 * description and opening its detail screen on tap. bind replaces all existing cards, while
 * addItem appends a single card to those already shown.
 */
package com.welvolin.goru.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvolin.goru.R;
import com.welvolin.goru.common.util.ImageLoader;
import com.welvolin.goru.common.util.MashupUtils;
import com.welvolin.goru.data.model.Mashup;

import java.util.List;

public class LinearMashupListView extends LinearLayout {
    public LinearMashupListView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Set in every constructor after super, so it overrides any orientation given in XML
        // attributes.
        setOrientation(VERTICAL);
    }

    public LinearMashupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinearMashupListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void bind(List<Mashup> items) {
        removeAllViews();
        for(Mashup mashup : items) {
            addItem(mashup);
        }
    }

    public void addItem(Mashup mashup) {

        Context context = getContext();
        // Inflated with this view as parent but not attached, so the item gets this layout's
        // params, and addView attaches it at the end.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_mashup, this, false);
        ImageLoader.loadUrlToImageView(context, mashup.getImage(), (ImageView)itemView.findViewById(R.id.image_background));

        ((TextView)itemView.findViewById(R.id.text_title)).setText(mashup.getName());
        ((TextView)itemView.findViewById(R.id.text_description)).setText(mashup.getDescription());

        // The detail intent is built through MashupUtils at tap time from the captured mashup.
        itemView.setOnClickListener(v -> context.startActivity(MashupUtils.from(mashup).getDetailIntent(context)));
        addView(itemView);
    }
}
