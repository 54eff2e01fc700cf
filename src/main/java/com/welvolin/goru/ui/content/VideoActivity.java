package com.welvolin.goru.ui.content;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.content.restaurant.RestaurantModule;

import java.util.Arrays;
import java.util.List;

/**
 * Hands the entity's video (a YouTube id under "video", or a full URL) to the platform's player and
 * closes.
 */
public class VideoActivity extends BaseActivity {
  public static final String VIDEO_KEY = "video";

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String video = getIntent().getStringExtra(VIDEO_KEY);
    String url = video.startsWith("http") ? video : "https://www.youtube.com/watch?v=" + video;
    try {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    } catch (ActivityNotFoundException e) {
      showMessage(R.string.no_video_player);
    }
    finish();
  }

  @Override protected String getScreenName() {
    return "Video";
  }

  @Override public List<Object> getModules() {
    return Arrays.<Object>asList(new RestaurantModule());
  }
}
