/*
 * Shows up to four image URLs as a row of thumbnails, and when more images exist a '+N' counter
 * appears with the fourth. Taps on the first three thumbnails go to the item listener with the
 * full list and the index, and a tap on the counter goes to the gallery listener. Both listeners
 * are read at click time, so they can be set before or after bind.
 */
package com.welvolin.goru.ui.custom;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.common.util.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HorizontalThumbnailView extends PercentRelativeLayout {
    @Bind(R.id.image_thumbnail_1)
    ImageView thumbnail1;
    @Bind(R.id.image_thumbnail_2)
    ImageView thumbnail2;
    @Bind(R.id.image_thumbnail_3)
    ImageView thumbnail3;
    @Bind(R.id.image_thumbnail_4)
    ImageView thumbnail4;

    @Bind(R.id.text_remain_images)
    TextView remainsImages;

    /**
     * Holds the four slots in display order, and bind fills them by index.
     */
    List<ImageView> imageViewList;

    OnGalleryRequestListener onGalleryRequestListener;
    OnItemClickListener onItemClickListener;

    public HorizontalThumbnailView(Context context) {
        super(context);
        init(context);
    }

    public HorizontalThumbnailView(Context context, AttributeSet attrs) {
        super(context,  attrs);
        init(context);
    }

    public HorizontalThumbnailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    public void setOnGalleryRequestListener(OnGalleryRequestListener onGalleryRequestListener) {
        this.onGalleryRequestListener = onGalleryRequestListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickedListener) {
        this.onItemClickListener = onItemClickedListener;
    }

    private void init(Context context) {
        inflate(context, R.layout.view_thumbnail_horizontal, this);
        ButterKnife.bind(this);

        imageViewList = new ArrayList<>();
        imageViewList.addAll(Arrays.asList(thumbnail1, thumbnail2, thumbnail3, thumbnail4));

        // All slots start hidden, so only the slots that bind fills become visible.
        for(ImageView imageView : imageViewList) {
            imageView.setVisibility(GONE);
        }

    }

    public void bind(List<String> thumbnails) {

        // Stops at whichever is shorter, the four slots or the URL list; for example, two URLs
        // show slots 1 and 2 only.
        for(int i = 0; i < imageViewList.size() && i < thumbnails.size(); i++ ) {
            ImageView imageView = imageViewList.get(i);
            imageView.setVisibility(VISIBLE);

            ImageLoader.loadUrlToImageView(getContext(), thumbnails.get(i), imageView);

            // Only the first three slots get an item click handler; for the fourth, bind sets a
            // handler on the counter instead.
            if(i < 3) {
                // Copies the index into an effectively final local so the lambda can capture it.
                final int finalI = i;
                imageView.setOnClickListener(v -> {
                    if(onItemClickListener != null) {
                        onItemClickListener.onItemClicked(thumbnails, finalI);
                    }
                });
            }
        }

        // More than three images: the fourth slot shows a "+N" counter that opens the gallery
        if (thumbnails.size() > 3) {
            // Three thumbnails count as shown, so six URLs give '+3', and exactly four URLs give
            // '+1'.
            remainsImages.setText("+"+(thumbnails.size()-3));
            remainsImages.setVisibility(VISIBLE);
            thumbnail4.setVisibility(VISIBLE);
            remainsImages.setOnClickListener(v -> {
                onGalleryViewRequested(thumbnails);
            });

        } else {
            remainsImages.setVisibility(GONE);
            // Hides the fourth slot, which the loop never touches when there are three or fewer
            // URLs.
            thumbnail4.setVisibility(GONE);
        }

    }

    private void onGalleryViewRequested(List<String> thumbnails) {
        if(onGalleryRequestListener != null) {
            onGalleryRequestListener.onGalleryRequest(thumbnails);
        }
    }

    public interface OnGalleryRequestListener {
        void onGalleryRequest(List<String> thumbnails);
    }

    public interface OnItemClickListener {
        void onItemClicked(List<String> thumbnails, int position);
    }

}
