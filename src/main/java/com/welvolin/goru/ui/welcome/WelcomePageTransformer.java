package com.welvolin.goru.ui.welcome;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Intro pages fade while they slide; the background image moves slower than the texts.
 */
public class WelcomePageTransformer implements ViewPager.PageTransformer {

  @Override
  public void transformPage(View page, float position) {
    // Pages a full width or more off-centre are hidden completely.
    if (position <= -1 || position >= 1) {
      page.setAlpha(0);
      return;
    }
    // For example, position 0.25 gives alpha 0.75. On a 400 px page the background shifts −50 px
    // against the page's +100 px, so it moves at half speed.
    page.setAlpha(1 - Math.abs(position));
    View background = page.findViewById(com.welvolin.goru.R.id.image_background);
    if (background != null) {
      background.setTranslationX(-position * page.getWidth() / 2);
    }
  }
}
