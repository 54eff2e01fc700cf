/*
 * Gives each RecyclerView item the same small inset, read once from resources as pixels, on all
 * four sides.
 */
package com.welvolin.goru.ui.misc;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvolin.goru.R;

/**
 * Puts the same small margin around every grid cell.
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {
  private int margin;

  public MarginDecoration(Context context) {
    margin = context.getResources().getDimensionPixelSize(R.dimen.spacing_small);
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // Because every item is inset on all sides, neighbouring items end up two margins apart, while
    // the outer edges get one.
    outRect.set(margin, margin, margin, margin);
  }
}
