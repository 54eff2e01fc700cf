/*
 * Supplies the ascending and descending rows of a sort-direction drop-down backed by a fixed array
 * of direction codes. getView and getDropDownView both go through getCustomView, which reuses a
 * recycled row through its ViewHolder tag. The isDropDown flag sets the text colour and decides
 * whether a click listener is added. A click on a drop-down row first reports the direction to the
 * OnSortDirectionSelected callback. It then passes the click on to the parent AdapterView, so the
 * list still sees the item click.
 */
package com.welvolin.goru.ui.sortby;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class SortDirectionAdapter extends ArrayAdapter<Integer> {

    // 0 = ascending, 1 = descending, 2 = none (hidden by getCount)
    private int[] sortDirections = {
            0,
            1,
            2,
    };

    private OnSortDirectionSelected onSortDirectionSelected;

    public SortDirectionAdapter(Context context, OnSortDirectionSelected onSortDirectionSelected) {
        // Resource id 0 is never used because getView and getDropDownView are overridden. The
        // ArrayAdapter's own list stays empty, and getItem and getCount read sortDirections
        // instead.
        super(context, 0);
        this.onSortDirectionSelected = onSortDirectionSelected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent, false);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent, true);
    }

    private View getCustomView(final int position, View convertView, ViewGroup parent, boolean isDropDown) {
        ViewHolder viewHolder;
        // A new row is inflated and tagged with its holder only when there is none to recycle; a
        // recycled row keeps its tag holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_sort_direction, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.bind(getItem(position), isDropDown);
        return convertView;
    }

    @Override
    public Integer getItem(int position) {
        // Indexes the array directly, so position 2 is reachable only through a direct call; any
        // position above 2 throws ArrayIndexOutOfBoundsException.
        return sortDirections[position];
    }

    @Override
    public int getCount() {
        // Length 3 minus 1 gives 2 rows, so code 2 is never shown.
        return sortDirections.length - 1;
    }

    class ViewHolder {
        @Bind(R.id.text_sort_name) TextView sortNameTextView;

        View itemView;
        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }

        public void bind(int sortDirection, boolean isDropDown) {
            // Drop-down rows use black text and the closed selection uses cyan.
            sortNameTextView.setTextColor(isDropDown ? ContextCompat.getColor(getContext(), R.color.black) :
                    ContextCompat.getColor(getContext(), R.color.cyan));
            if (sortDirection == 0) {
                sortNameTextView.setText(R.string.ascending);
            } else if (sortDirection == 1){
                sortNameTextView.setText(R.string.descending);
            }

            // Only drop-down rows get a listener, since the closed view shows the selected row.
            if (isDropDown) {
                itemView.setOnClickListener(view -> {
                    onSortDirectionSelected.onSelected(sortDirection);
                    // Once the row has its own click listener it takes the click itself, so the
                    // click is sent on by hand to the AdapterView that holds the row.
                    ViewParent parent = view.getParent();
                    if (parent instanceof AdapterView) {
                        AdapterView<?> list = (AdapterView<?>) parent;
                        // The position is read from the view at click time, not from the bound
                        // value, so it matches where the row sits now.
                        int listPosition = list.getPositionForView(view);
                        list.performItemClick(view, listPosition, list.getItemIdAtPosition(listPosition));
                    }
                });
            }
        }
    }

    /**
     * Receives the chosen direction code, 0 or 1, for any row that getCount shows.
     */
    public interface OnSortDirectionSelected {
        void onSelected(int sortDirection);
    }
}
