/*
 * Shows a hint label above HTML content, taken either from plain strings or from string resources.
 * An empty body hides the whole view, except in the about section, which stays visible with grey
 * text and a placeholder for a null or empty body. The context kept in init serves both string
 * lookup and colour loading.
 */
package com.welvolin.goru.ui.custom;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class DescriptionView extends LinearLayout {

    @Bind(R.id.text_content) TextView contentTextView;
    @Bind(R.id.text_hint) TextView hintTextView;
    private Context context;

    public DescriptionView(Context context) {
        super(context);
        init(context);
    }

    public DescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.view_description, this);
        ButterKnife.bind(this);
    }

    public void bind(String hint, String content) {

        // The first branch is empty so that only missing content reaches the checks below, while
        // present content falls straight through to the setters.
        if (content != null && !content.trim().isEmpty()) {
            //do nothing
        } else {
            if(isAboutSection(hint)) {
                // The colour is set before the text, and the about case falls through, so
                // getSuitableContent later swaps a null or empty body for the placeholder; a
                // whitespace-only body is shown as it is.
                contentTextView.setTextColor(ContextCompat.getColor(context, R.color.grey));

            } else {
                setVisibility(GONE);
                return;
            }
        }
        hintTextView.setText(hint);
        contentTextView.setText(Html.fromHtml(getSuitableContent(content)));
    }

    public void bind(int hintResId, int contentResId) {
        // Both ids must name string resources, since getString throws for an unknown id.
        String hint = context.getString(hintResId);
        String content = context.getString(contentResId);

        bind(hint, content);
    }

    // Strips <img> tags, or falls back to a placeholder text when empty
    private String getSuitableContent(String content) {
        if(content!=null && !content.isEmpty()) {
            return content.replaceAll("[<](/)?img[^>]*[>]", "");
        } else {
            return context.getString(R.string.information_not_available);
        }
    }

    private boolean isAboutSection(String hint) {
        return hint.equalsIgnoreCase(getContext().getString(R.string.about));
    }
}
