/*
 * Shows a section's sort options and lets the user give one of them a direction. onCreate reads
 * the type extra and hands it to the presenter, first through onCreate and then through loadSorts,
 * which answers through showSorts. showSorts keeps the list and rebuilds one row per sort. Tapping
 * a row opens a dialog of directions, and a choice rewrites every sort's direction in that kept
 * list before the rows are redrawn. The show-results button forwards to the presenter, which may
 * call returnOkResult.
 */
package com.welvolin.goru.ui.sortby;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welvolin.goru.R;
import com.welvolin.goru.data.model.sortby.Sort;
import com.welvolin.goru.ui.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Sort screen of a section (extra "type": hotel, dine, golocal, tour or citytour). Each sort row
 * shows its direction; picking one makes that sort the only active one. "Show results" returns
 * RESULT_OK only when the query changed.
 */
public class SortByActivity extends BaseActivity implements SortByView {

    /**
     * Intent extra key for the section type; getIntent below builds an intent with it set.
     */
    public static final String TYPE_KEY = "type";

    @Bind(R.id.layout_sorts)
    LinearLayout sortsLayout;

    @Inject
    SortByPresenter sortByPresenter;

    /**
     * The list passed to showSorts; direction changes are made on these Sort objects in place, not
     * on copies.
     */
    private List<Sort> sorts;

    public static Intent getIntent(Context context, String type) {
        Intent intent = new Intent(context, SortByActivity.class);
        intent.putExtra(TYPE_KEY, type);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_by);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        String type = getIntent().getStringExtra(TYPE_KEY);
        // Both presenter calls receive the same type, which is null if the intent carries no such
        // extra.
        sortByPresenter.onCreate(type);
        sortByPresenter.loadSorts(type);
    }

    @Override
    protected String getScreenName() {
        return "Sort By";
    }

    @Override
    public List<Object> getModules() {
        // Supplies a SortByModule that holds this activity, so the injected presenter can be given
        // this screen as its view.
        return Arrays.<Object>asList(new SortByModule(this));
    }

    @Override
    public void showSorts(List<Sort> sorts) {
        this.sorts = sorts;
        // The rows are rebuilt from scratch on each call, so calling this again after a change
        // replaces the old rows instead of appending to them.
        sortsLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (Sort sort : sorts) {
            // Inflating with the parent but attachToRoot set to false gives the row the
            // container's layout params without adding it; addView below attaches it.
            View itemView = inflater.inflate(R.layout.item_sort, sortsLayout, false);
            ((ImageView) itemView.findViewById(R.id.image_sort)).setImageResource(sort.getImageResId());
            ((TextView) itemView.findViewById(R.id.text_sort)).setText(sort.getName(getResources()));
            FrameLayout directionContainer = (FrameLayout) itemView.findViewById(R.id.container_sort_direction);
            showSortDirection(sort, directionContainer);
            // The lambda captures this row's Sort, so each row opens the chooser for its own sort.
            itemView.setOnClickListener(view -> showSortDirectionChooser(sort));
            sortsLayout.addView(itemView);
        }
    }

    /**
     * Only an active sort shows a direction view; the container of every other sort is left empty.
     * The listener does nothing because this view is only for display.
     */
    private void showSortDirection(Sort sort, ViewGroup directionContainer) {
        directionContainer.removeAllViews();
        if (sort.isActive()) {
            SortDirectionAdapter adapter = new SortDirectionAdapter(this, sortDirection -> { });
            // The sort's direction value is passed straight in as the adapter position, so it has
            // to be one of the adapter's row indexes.
            directionContainer.addView(adapter.getView(sort.getSortDirection(), null, directionContainer));
        }
    }

    /**
     * Lists the directions as the adapter's drop-down rows; a tapped row sets that direction.
     */
    private void showSortDirectionChooser(Sort sort) {
        LinearLayout directionsLayout = new LinearLayout(this);
        directionsLayout.setOrientation(LinearLayout.VERTICAL);
        // A one-element array lets the listener reach the dialog, which exists only after show()
        // below. By the time a row is tapped, dialog[0] has been set.
        Dialog[] dialog = new Dialog[1];
        SortDirectionAdapter adapter = new SortDirectionAdapter(this, sortDirection -> {
            onSortDirectionSelected(sort, sortDirection);
            dialog[0].dismiss();
        });
        // Every direction row is built up front with getDropDownView, with no view recycling,
        // because the rows sit in a plain LinearLayout.
        for (int i = 0; i < adapter.getCount(); i++) {
            directionsLayout.addView(adapter.getDropDownView(i, null, directionsLayout));
        }
        dialog[0] = new AlertDialog.Builder(this)
                .setTitle(sort.getName(getResources()))
                .setView(directionsLayout)
                .show();
    }

    /**
     * Gives the picked sort the new direction and sets every other sort to Sort.NONE, so at most
     * one stays active. It compares by identity, so selectedSort must be an element of sorts, and
     * sorts must already have been set by showSorts. Example: for three sorts with the second
     * picked in direction d, the directions become NONE, d, NONE.
     */
    void onSortDirectionSelected(Sort selectedSort, int sortDirection) {
        for (Sort sort : sorts) {
            sort.setSortDirection(sort == selectedSort ? sortDirection : Sort.NONE);
        }
        // Redraws every row so the direction view moves to the newly active sort.
        showSorts(sorts);
    }

    @OnClick(R.id.button_show_results)
    void onShowResultsClicked() {
        // Only forwards the tap; the presenter decides whether to call returnOkResult.
        sortByPresenter.onShowResults();
    }

    @Override
    public void returnOkResult() {
        // setResult comes before finish so that the result is delivered to the calling screen.
        setResult(RESULT_OK);
        finish();
    }
}
