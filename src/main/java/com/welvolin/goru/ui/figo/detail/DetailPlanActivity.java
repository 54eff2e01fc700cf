/*
 * Shows one plan from the explore list, looked up among Despatcher's stored plans by the "id"
 * extra, and guards buying behind two checks. onBuyClick first requires a signed-in user, then
 * requires that user's getFigoUser to be non-null, starting the login or phone verification screen
 * for a result when either is missing. onActivityResult resumes the flow after each of those
 * screens, and goToPayment passes the plan through the static Constant.plan field, not an intent
 * extra.
 */
package com.welvolin.goru.ui.figo.detail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garranex.dataxlibrary.controller.Despatcher;
import com.garranex.dataxlibrary.model.rest.PlansAndTopUps;
import com.welvolin.goru.R;
import com.welvolin.goru.common.util.ImageLoader;
import com.welvolin.goru.common.util.StringUtils;
import com.welvolin.goru.data.model.User;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.authentication.EmailConnectActivity;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.figo.explore.Constant;
import com.welvolin.goru.ui.figo.payment.AddPaymentFigoActivity;
import com.welvolin.goru.ui.figo.verify.VerifyPhoneActivity;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * One plan from the explore list. Buying needs a Goru login and a Figo account (phone verified)
 * first; then the plan goes to the payment screen through Constant.plan.
 */
public class DetailPlanActivity extends BaseActivity {

    /**
     * These request codes tell apart the two screens onBuyClick can start for a result.
     */
    private static final int LOGIN_REQUEST_CODE = 0;
    private static final int CREATE_FIGO_REQUEST_CODE = 2;

    @Bind(R.id.image_telco)
    ImageView telcoImageView;
    @Bind(R.id.text_title)
    TextView titleTextView;
    @Bind(R.id.text_price)
    TextView priceTextView;
    @Bind(R.id.text_duration)
    TextView durationTextView;
    @Bind(R.id.text_description)
    TextView descriptionTextView;
    @Bind(R.id.text_bandwidth)
    TextView bandWidthTextView;
    @Bind(R.id.text_speed)
    TextView speedTextView;
    @Bind(R.id.text_time_expire)
    TextView timeExpireTextView;

    @Inject
    UserInteractor userInteractor;

    PlansAndTopUps plan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_plan);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        String id = getIntent().getStringExtra("id");
        // The "name" extra only sets the title; every other field comes from the stored plan.
        String name = getIntent().getStringExtra("name");
        if (name != null) {
            setTitle(name);
        }
        plan = Despatcher.getmDespatcher(getApplicationContext()).getPlansForIDfromDb(id);
        setInfoPlan();
    }

    private void setInfoPlan() {
        titleTextView.setText(plan.getTitle());
        priceTextView.setText(StringUtils.getPlanPrice(plan.getPrice()));
        durationTextView.setText(plan.getValidityTerm() + " " + StringUtils.convertTimeUnit(plan.getValidityTerm(), plan.getValidityTermUnit()));
        descriptionTextView.setText(plan.getDescription());
        speedTextView.setText(plan.getNetworkType());
        timeExpireTextView.setText(plan.getActivationEndDate());
        if (plan.getVolumeUnit() != null) {
            // Built from the plan's volume, throttling volume, short unit name and reset period;
            // left unset when the plan has no volume unit.
            bandWidthTextView.setText(plan.getVolume() + plan.getThrottlingVolume() + " " + StringUtils.convertToShortNameVolumeUnit(plan.getVolumeUnit()) + "/" + StringUtils.getResetString(this, plan.getResetValidityTerm(), plan.getResetValidityTermUnit()));
        }
        ImageLoader.loadUrlToImageView(this, Constant.IMAGE_API_URL + Constant.imageHash, telcoImageView);
    }

    @Override
    protected String getScreenName() {
        return "Detail Plan FiGO";
    }

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new DetailPlanModule());
    }

    @OnClick(R.id.btn_buy)
    void onBuyClick() {
        // Read again on every click, so a login finished since the last click is seen.
        User user = userInteractor.get();
        if (user == null) {
            startActivityForResult(new Intent(this, EmailConnectActivity.class), LOGIN_REQUEST_CODE);
        } else if (user.getFigoUser() == null) {
            startActivityForResult(new Intent(this, VerifyPhoneActivity.class), CREATE_FIGO_REQUEST_CODE);
        } else {
            goToPayment();
        }
    }

    /**
     * Constant.plan is static, so the payment screen reads whichever plan was set here most
     * recently.
     */
    private void goToPayment() {
        Constant.plan = plan;
        startActivity(new Intent(this, AddPaymentFigoActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After login, onBuyClick runs again so getFigoUser is still checked and the user may be
        // sent on to phone verification.
        if (requestCode == LOGIN_REQUEST_CODE) {
            // RESULT_OK alone is not enough; the interactor must also return a user.
            if (resultCode == RESULT_OK && userInteractor.get() != null) {
                onBuyClick();
            } else {
                showMessage(R.string.please_login);
            }
        } else if (requestCode == CREATE_FIGO_REQUEST_CODE) {
            User user = userInteractor.get();
            // Success needs a user whose getFigoUser is now set; any other outcome only shows a
            // message.
            if (resultCode == RESULT_OK && user != null && user.getFigoUser() != null) {
                goToPayment();
            } else {
                showMessage(R.string.please_verify_phone);
            }
        }
    }
}
