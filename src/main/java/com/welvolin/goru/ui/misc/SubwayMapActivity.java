/*
 * Binds one zoomable image view and loads the subway map drawable into it. The screen has no other
 * state or input.
 */
package com.welvolin.goru.ui.misc;

import android.os.Bundle;

import butterknife.Bind;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity;

import java.util.List;

/**
 * Shows the static subway map; it can be zoomed and panned.
 */
public class SubwayMapActivity extends BaseActivity {

    @Bind(R.id.image_subway_map)
    SubsamplingScaleImageView subwayMapImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subway_map);

        // The image comes from a bundled drawable. SubsamplingScaleImageView decodes it in tiles,
        // so a large map can be zoomed without decoding it at full size at once.
        subwayMapImageView.setImage(ImageSource.resource(R.drawable.subway_map));
    }

    @Override
    protected String getScreenName() {
        return "Subway Map";
    }

    @Override
    public List<Object> getModules() {
        return null;
    }
}
