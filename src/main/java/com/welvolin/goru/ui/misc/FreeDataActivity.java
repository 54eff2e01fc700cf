/*
 * Shows one fixed drawable full screen in a subsampling image view with zooming turned off.
 */
package com.welvolin.goru.ui.misc;

import android.graphics.PointF;
import android.os.Bundle;

import butterknife.Bind;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity;

import java.util.List;

public class FreeDataActivity extends BaseActivity {

    @Bind(R.id.image_free_data)
    SubsamplingScaleImageView freeDataImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_data);

        // Disabling zoom
        freeDataImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
        // With center crop as the minimum scale the image covers the whole view, and with zoom
        // disabled the user cannot change that scale.
        freeDataImageView.setZoomEnabled(false);
        // The image comes from a bundled drawable resource. The starting view state passes scale
        // 0, centre point (0,0) and orientation 0.
        freeDataImageView.setImage(ImageSource.resource(R.drawable.free_data),
                new ImageViewState(0, new PointF(0, 0), 0));
    }

    @Override
    protected String getScreenName() {
        return "Free Data";
    }

    @Override
    public List<Object> getModules() {
        return null;
    }
}
