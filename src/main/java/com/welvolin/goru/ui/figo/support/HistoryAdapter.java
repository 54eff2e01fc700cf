package com.welvolin.goru.ui.figo.support;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garranex.dataxlibrary.model.rest.TransactionHistoryContent;
import com.welvolin.goru.R;

import java.util.List;
import java.util.Locale;

/**
 * One row per DataX transaction: plan title, date, amount and description.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    private List<TransactionHistoryContent> historyList;
    private Context context;

    public HistoryAdapter(List<TransactionHistoryContent> historyList, Context context) {
        this.historyList = historyList;
        this.context = context;
    }

    public void addAll(List<TransactionHistoryContent> list) {
        historyList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_history, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(historyList.get(position));
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_title)
        TextView titleTextView;

        @Bind(R.id.text_date)
        TextView dateTextView;

        @Bind(R.id.text_price)
        TextView priceTextView;

        @Bind(R.id.text_description)
        TextView descriptionTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(TransactionHistoryContent item) {
            titleTextView.setText(item.getPurchaseTitle());
            dateTextView.setText(item.getDate());
            String currency = item.getCurrency() == null ? "" : item.getCurrency() + " ";
            priceTextView.setText(currency + String.format(Locale.US, "%.2f", item.getAmount()));
            descriptionTextView.setText(item.getDescription());
        }
    }
}
