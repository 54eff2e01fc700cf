/*
 * Separates RecyclerView rows with a drawable. getItemOffsets reserves the drawable's intrinsic
 * height above each row except adapter position 0. onDraw paints the drawable in that gap below
 * each visible child, spanning the width inside the parent's horizontal padding.
 */
package com.welvolin.goru.ui.custom;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the given drawable as a horizontal divider under every row but the last.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
  private Drawable divider;

  public DividerItemDecoration(Drawable divider) {
    this.divider = divider;
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // Position 0 gets no gap, and neither does -1, the position a view has while it is being
    // removed.
    if (parent.getChildAdapterPosition(view) > 0) {
      outRect.top = divider.getIntrinsicHeight();
    }
  }

  @Override public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    int left = parent.getPaddingLeft();
    int right = parent.getWidth() - parent.getPaddingRight();
    // Stops one short of the child count so nothing is drawn after the last visible child; with no
    // children the loop does not run.
    for (int i = 0; i < parent.getChildCount() - 1; i++) {
      View child = parent.getChildAt(i);
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
      // Starts just past the child's bottom margin, which is where the gap reserved above the next
      // row lies.
      int top = child.getBottom() + params.bottomMargin;
      int bottom = top + divider.getIntrinsicHeight();
      divider.setBounds(left, top, right, bottom);
      divider.draw(canvas);
    }
  }
}
