/*
 * Base for loading-indicator animations. Subclasses create item views in initItemViews and fill
 * animatorSetList in initAnimatorSet. Callers pass the container through initItemsWithColor first.
 * The first layoutItemViews call then builds and starts the animator sets, and the flag makes
 * later calls skip that step.
 */
package com.welvolin.goru.ui.custom.loading;

import android.animation.AnimatorSet;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class Handler {
    protected ViewGroup indicatorView;
    protected List<AnimatorSet> animatorSetList = new ArrayList<>();
    protected boolean animatorSetInitialized = false;
    
    /**
     * This base version does not use width or height.
     */
    public void layoutItemViews(int width, int height) {
        if (!animatorSetInitialized) {
            initAnimatorSet();
            animateItemViews();
            animatorSetInitialized = true;
        }
    }

    public void animateItemViews() {
        for (AnimatorSet animatorSet : animatorSetList) {
            // Null entries are skipped, and sets that are already started are not restarted.
            if (animatorSet != null && !animatorSet.isStarted()) {
                animatorSet.start();
            }
        }
    }
    
    public void stopAnimatingItemViews() {
        for (AnimatorSet animatorSet : animatorSetList) {
            // Cancelling leaves the sets in the list, so animateItemViews can start them again.
            if (animatorSet != null) {
                animatorSet.cancel();
            }
        }
    }

    public void initItemsWithColor(ViewGroup indicatorView, int color){
        this.indicatorView = indicatorView;
        initItemViews(color);
    }

    protected abstract void initAnimatorSet();
    public abstract void initItemViews(int color);
}
