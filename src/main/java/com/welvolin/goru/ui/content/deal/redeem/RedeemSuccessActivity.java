package com.welvolin.goru.ui.content.deal.redeem;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welvolin.goru.R;
import com.welvolin.goru.data.model.DealDetail;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.content.deal.DealModule;

import java.util.Arrays;
import java.util.List;

import org.parceler.Parcels;

/**
 * Confirms a redeemed deal (extra "offer"): its title, the success message and the code to show.
 */
public class RedeemSuccessActivity extends BaseActivity {
  public static final String OFFER_KEY = "offer";

  @Bind(R.id.text_title) TextView titleTextView;
  @Bind(R.id.text_message) TextView messageTextView;
  @Bind(R.id.text_code) TextView codeTextView;

  DealDetail dealDetail;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_redeem_success);
    dealDetail = Parcels.unwrap(getIntent().getExtras().getParcelable(OFFER_KEY));
    titleTextView.setText(dealDetail.getTitle());
    if (!TextUtils.isEmpty(dealDetail.getRedeemSuccessMessage())) {
      messageTextView.setText(dealDetail.getRedeemSuccessMessage());
    } else {
      messageTextView.setText(R.string.redeem_success);
    }
    if (!TextUtils.isEmpty(dealDetail.getCode())) {
      codeTextView.setText(dealDetail.getCode());
    } else {
      codeTextView.setVisibility(View.GONE);
    }
  }

  @Override protected String getScreenName() {
    return "Redeem Success";
  }

  @Override public List<Object> getModules() {
    return Arrays.<Object>asList(new DealModule());
  }

  @OnClick(R.id.button_done)
  void onDoneButtonClicked() {
    finish();
  }
}
