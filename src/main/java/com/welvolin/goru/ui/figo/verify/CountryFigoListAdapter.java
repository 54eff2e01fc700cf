/*
 * Feeds a RecyclerView from a list of Country objects, one row per entry showing the name and
 * phone code. ViewHolder is an inner class, so each row's click handler can reach the adapter's
 * listener and pass the tapped Country back. setCountryList swaps in a whole new list and redraws
 * it, which is how a filtered result is shown.
 */
package com.welvolin.goru.ui.figo.verify;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.data.model.Country;

import java.util.List;

public class CountryFigoListAdapter extends RecyclerView.Adapter<CountryFigoListAdapter.ViewHolder> {

    /**
     * The caller's list is held, not copied, so its current size and order decide getItemCount and
     * which Country appears at each position.
     */
    private List<Country> countryList;
    private final OnItemSelectedListener onItemSelectedListener;

    public List<Country> getCountryList() {
        return countryList;
    }

    public void setCountryList(List<Country> countryList) {
        this.countryList = countryList;
        // Every row is redrawn because no finer-grained change information is kept.
        notifyDataSetChanged();
    }

    /**
     * The listener may be null, in which case row taps do nothing.
     */
    public CountryFigoListAdapter(List<Country> countryList, OnItemSelectedListener onItemSelectedListener){
        this.countryList = countryList;
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public CountryFigoListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View progressView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_country_figo, parent, false);
        return new ViewHolder(progressView);
    }

    @Override
    public void onBindViewHolder(CountryFigoListAdapter.ViewHolder holder, int position) {
        holder.bind(countryList.get(position));
    }

    @Override
    public int getItemCount() {
        return countryList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.text_country)
        TextView countryTextView;

        @Bind(R.id.text_header_phone)
        TextView headerPhoneTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs again each time a recycled row is reused. The click listener is therefore replaced
         * every time and captures the Country now shown, not the one the row held before.
         */
        public void bind(final Country country){
            countryTextView.setText(country.getCountryName());
            headerPhoneTextView.setText(country.getPhoneCode());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(country);
                    }
                }
            });
        }


    }

    public interface OnItemSelectedListener {
        void onItemSelected(Country mCountry);
    }
}
