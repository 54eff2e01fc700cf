// Stand-in for MaterialShowcaseView (not served): a simple tutorial overlay. show() lays a dimmed
// full-screen layer over the activity (after the delay) with the content text and a dismiss text;
// tapping the dismiss text removes it. With singleUse(id), an id whose overlay was dismissed once
// is never shown again (kept in the SharedPreferences file "material_showcase_stand_in"). The
// target view is not cut out of the layer.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {
    static final String PREFS = "material_showcase_stand_in";
    private static final int DIM = 0xB3000000;

    interface OnDismissedListener {
        void onDismissed(MaterialShowcaseView view);
    }

    private final TextView contentView;
    private final TextView dismissView;
    private long delay;
    private String singleUseId;
    private OnDismissedListener dismissedListener;

    public MaterialShowcaseView(Context context) {
        super(context);
        setBackgroundColor(DIM);
        setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = Math.round(24 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        contentView = new TextView(context);
        contentView.setTextColor(Color.WHITE);
        contentView.setGravity(Gravity.CENTER);
        dismissView = new TextView(context);
        dismissView.setTextColor(Color.WHITE);
        dismissView.setPadding(pad, pad / 2, pad, pad / 2);
        dismissView.setOnClickListener(v -> hide());
        box.addView(contentView);
        box.addView(dismissView);
        addView(box, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    void setOnDismissedListener(OnDismissedListener listener) {
        dismissedListener = listener;
    }

    /** Whether the single-use id has been dismissed before. */
    public static boolean hasFired(Context context, String id) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(id, false);
    }

    static void markFired(Context context, String id) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(id, true).apply();
    }

    /** Shows the layer over the activity after the delay; false if its single-use id has fired. */
    public boolean show(final Activity activity) {
        if (singleUseId != null && hasFired(activity, singleUseId)) {
            return false;
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.postDelayed(() -> {
            if (!activity.isFinishing() && getParent() == null) {
                decor.addView(MaterialShowcaseView.this, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }, delay);
        return true;
    }

    /** Removes the layer and counts the single-use id as fired. */
    public void hide() {
        // Removed at once, without the library's fade-out animation.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (singleUseId != null) {
            markFired(getContext(), singleUseId);
        }
        if (dismissedListener != null) {
            dismissedListener.onDismissed(this);
        }
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            this.activity = activity;
            this.view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            // The target is ignored; the library cuts a shape around it in the overlay.
            return this;
        }

        public Builder setContentText(CharSequence text) {
            view.contentView.setText(text);
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            view.dismissView.setText(text);
            return this;
        }

        public Builder setDismissTextColor(int color) {
            view.dismissView.setTextColor(color);
            return this;
        }

        public Builder setDelay(int delayMillis) {
            view.delay = delayMillis;
            return this;
        }

        public Builder singleUse(String showcaseId) {
            view.singleUseId = showcaseId;
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }

        public MaterialShowcaseView show() {
            view.show(activity);
            return view;
        }
    }
}
