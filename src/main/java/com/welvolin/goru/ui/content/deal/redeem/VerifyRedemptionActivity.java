/*
 * Lets the user enter a passcode for the redemption passed in the intent and checks it through
 * DealRedeemInteractor. onCreate unwraps the redemption. The verify click trims the input and
 * flags empty text on the field. Otherwise it sends the redemption's token, its id as a string and
 * the passcode on the worker scheduler, and handles the reply on the UI scheduler. Only a reply
 * whose data is in SUCCESS_STATE sets RESULT_OK and closes the screen; any other reply or an error
 * shows a message and keeps the screen open for another try.
 */
package com.welvolin.goru.ui.content.deal.redeem;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.welvolin.goru.R;
import com.welvolin.goru.data.model.Redemption;
import com.welvolin.goru.interactor.entity.deal.DealRedeemInteractor;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.content.deal.DealModule;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Asks for the outlet's passcode of a pending redemption (extra "redemption") and verifies it;
 * a verified redemption returns RESULT_OK.
 */
public class VerifyRedemptionActivity extends BaseActivity {
  public static final String REDEMPTION_KEY = "redemption";

  @Bind(R.id.input_passcode) EditText passcodeEditText;

  @Inject DealRedeemInteractor dealRedeemInteractor;

  Redemption redemption;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_verify_redemption);
    // The extra must be a Parceler wrapper stored under REDEMPTION_KEY; the unwrapped redemption
    // is read later by onVerifyButtonClicked for its token and id.
    redemption = Parcels.unwrap(getIntent().getExtras().getParcelable(REDEMPTION_KEY));
  }

  @Override protected String getScreenName() {
    return "Verify Redemption";
  }

  @Override public List<Object> getModules() {
    return Arrays.<Object>asList(new DealModule());
  }

  @OnClick(R.id.button_verify)
  void onVerifyButtonClicked() {
    String passcode = passcodeEditText.getText().toString().trim();
    // Trimming runs before this test, so input of only spaces counts as empty and no request is
    // sent.
    if (TextUtils.isEmpty(passcode)) {
      passcodeEditText.setError(getString(R.string.error_empty_field));
      return;
    }
    hideSoftKeyboard();
    showProgressIndicator();
    // The numeric id goes as its decimal string, so id 42 is sent as "42". bindUntilEvent(DESTROY)
    // drops the reply if the activity is destroyed before it arrives.
    dealRedeemInteractor.verifyRedemption(redemption.getToken(), String.valueOf(redemption.getId()), passcode)
        .subscribeOn(workerScheduler)
        .observeOn(uiScheduler)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(response -> {
          hideProgressIndicator();
          // A reply with null data, or with any state other than SUCCESS_STATE, falls to the
          // message branch, so the screen stays open for a new passcode.
          if (response.getData() != null && response.getData().getState() == Redemption.State.SUCCESS_STATE) {
            setResult(RESULT_OK);
            finish();
          } else {
            showMessage(response.getMessage());
          }
        }, throwable -> {
          hideProgressIndicator();
          showMessage(throwable.getMessage());
        });
  }
}
