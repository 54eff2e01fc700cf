/*
 * Shows a list of image URLs as a four-column thumbnail grid and opens a full-screen gallery at
 * the tapped image. onCreate reads the list from the intent, passes it to a GalleryAdapter and
 * registers itself as the adapter's selection listener. The title shows the image count.
 * onItemSelected forwards the whole list and the tapped position to FullScreenGalleryActivity.
 */
package com.welvolin.goru.ui.misc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.PopupActivity;

import java.util.List;

import org.parceler.Parcels;

public class GalleryActivity extends PopupActivity
    implements GalleryAdapter.OnItemSelectedListener {

    public static final String IMAGES_LIST_KEY = "images_list";
    @Bind(R.id.grid_gallery)
    RecyclerView galleryRecyclerView;

    List<String> images;
    GalleryAdapter galleryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 4);
        galleryRecyclerView.setLayoutManager(layoutManager);

        // The list must be present under IMAGES_LIST_KEY, because both images.size() below and the
        // adapter use it without a null check.
        images = Parcels.unwrap(getIntent().getExtras().getParcelable(IMAGES_LIST_KEY));

        galleryRecyclerView.addItemDecoration(new MarginDecoration(this));
        galleryAdapter = new GalleryAdapter(this, images);
        galleryAdapter.setOnItemSelectedListener(this);
        galleryRecyclerView.setAdapter(galleryAdapter);
        // For 12 images the title is the photos string followed by " (12) ", with the spaces
        // included.
        setTitle(getString(R.string.photos) + String.format(" (%d) ", images.size()));
    }

    @Override
    protected String getScreenName() {
        return "Gallery";
    }

    @Override
    public List<Object> getModules() {
        return null;
    }

    @Override
    public void onItemSelected(int position, String image) {
        Intent intent = new Intent(this, FullScreenGalleryActivity.class);
        // The receiving activity must read the literal keys "images" and "picked_item_position".
        // The list is wrapped again because Parceler passes it as a Parcelable.
        intent.putExtra("images", Parcels.wrap(images));
        intent.putExtra("picked_item_position", position);
        startActivity(intent);
    }
}
