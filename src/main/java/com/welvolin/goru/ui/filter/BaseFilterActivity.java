package com.welvolin.goru.ui.filter;

import butterknife.OnClick;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity;

/**
 * Base of the filter screens. The screen edits its own views; "apply" writes them into the
 * section's shared filter and returns RESULT_OK, "reset" restores the filter's default at once
 * (the list reloads either way).
 */
public abstract class BaseFilterActivity extends BaseActivity {

    @Override
    public void setContentView(int layoutResID) {
        // The action bar can be null, for example under a theme without one, so the up arrow is
        // enabled only when it exists.
        super.setContentView(layoutResID);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Resets the shared filter and shows it again.
     */
    protected abstract void resetFilter();

    /**
     * Writes what the views show into the shared filter.
     */
    protected abstract void applyFilter();

    @OnClick(R.id.button_reset)
    void onResetClicked() {
        // Reset keeps the screen open but still reports RESULT_OK, so the caller reloads even if
        // the user then goes back.
        resetFilter();
        setResult(RESULT_OK);
    }

    @OnClick(R.id.button_apply)
    void onApplyClicked() {
        applyFilter();
        setResult(RESULT_OK);
        finish();
    }
}
