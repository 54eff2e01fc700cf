package com.welvolin.goru.ui.content.deal;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class OutletListAdapter$ViewHolder$$ViewBinder<T extends OutletListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_outlet_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.text_outlet_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.text_outlet_address, "field 'addressTextView'");
    target.addressTextView = finder.castView(view, R.id.text_outlet_address, "field 'addressTextView'");
    view = finder.findRequiredView(source, R.id.text_outlet_phone, "field 'phoneTextView'");
    target.phoneTextView = finder.castView(view, R.id.text_outlet_phone, "field 'phoneTextView'");
  }

  @Override public void unbind(T target) {
    target.nameTextView = null;
    target.addressTextView = null;
    target.phoneTextView = null;
  }
}
