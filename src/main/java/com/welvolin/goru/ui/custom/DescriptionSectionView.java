/*
 * Shows HTML body text under a section heading, or hides itself when there is no body. Each
 * constructor inflates the layout into this view and binds its two text fields, so bind works
 * right after construction.
 */
package com.welvolin.goru.ui.custom;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class DescriptionSectionView extends LinearLayout {

    @Bind(R.id.text_section) TextView sectionTextView;
    @Bind(R.id.text_content) TextView contentTextView;

    public DescriptionSectionView(Context context) {
        super(context);
        init(context);
    }

    public DescriptionSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DescriptionSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_section_description, this);
        ButterKnife.bind(this);
    }

    public void bind(String section, String content) {
        // Null, empty or whitespace-only content hides the view as GONE, and the texts keep
        // whatever they held before.
        if (content != null && !content.trim().isEmpty()) {
            sectionTextView.setText(section);
            contentTextView.setText(Html.fromHtml(getSuitableContent(content)));
        } else {
            setVisibility(GONE);
        }
    }

    // Strips <img> tags from the HTML content
    private String getSuitableContent(String content) {
        // Opening and closing tags with any attributes are removed, so '<p>a<img src=x>b</p>'
        // becomes '<p>ab</p>'.
        return content.replaceAll("[<](/)?img[^>]*[>]","");
    }
}
