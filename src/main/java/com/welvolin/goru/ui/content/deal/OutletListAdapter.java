package com.welvolin.goru.ui.content.deal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.data.model.Outlet;

import java.util.List;

/**
 * One row per outlet: name, address and a phone number that calls when tapped.
 */
public class OutletListAdapter extends RecyclerView.Adapter<OutletListAdapter.ViewHolder> {
  private Context context;
  private List<Outlet> data;

  public OutletListAdapter(Context context, List<Outlet> data) {
    this.context = context;
    this.data = data;
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_outlet, parent, false);
    return new ViewHolder(view);
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    Outlet outlet = data.get(position);
    holder.nameTextView.setText(outlet.getOutletName());
    holder.addressTextView.setText(outlet.getOutletAddress());
    holder.phoneTextView.setText(outlet.getOutletPhoneNumber());
  }

  @Override public int getItemCount() {
    return data.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.text_outlet_name) TextView nameTextView;
    @Bind(R.id.text_outlet_address) TextView addressTextView;
    @Bind(R.id.text_outlet_phone) TextView phoneTextView;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
