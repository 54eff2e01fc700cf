package com.welvolin.goru.ui.figo.support;

import android.view.View;
import android.widget.TextView;
import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class HistoryAdapter$ViewHolder$$ViewBinder<T extends HistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.text_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.text_date, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.text_date, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.text_price, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.text_description, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, R.id.text_description, "field 'descriptionTextView'");
  }

  @Override
  public void unbind(T target) {
    target.titleTextView = null;
    target.dateTextView = null;
    target.priceTextView = null;
    target.descriptionTextView = null;
  }
}
