/*
 * Shows the terms screen, where the user must tick the agreement checkbox before going on.
 * onCreate inflates the layout, hides the GoruData button, switches the checkbox label and builds
 * the Saripaar validator. Go runs the validation, which calls back onValidationSucceeded or
 * onValidationFailed. On success the screen sets RESULT_OK and closes through onBackPressed.
 * Cancel closes without setting a result, and the other buttons open the individual terms screens.
 */
package com.welvolin.goru.ui.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Checked;
import com.rey.material.widget.Button;
import com.welvolin.goru.R;
import com.welvolin.goru.ui.authentication.tnc.DataPlanTnCActivity;
import com.welvolin.goru.ui.authentication.tnc.EOYTermsAndConditionsActivity;
import com.welvolin.goru.ui.authentication.tnc.PDPAActivity;
import com.welvolin.goru.ui.authentication.tnc.TermsAndConditionsActivity;
import com.welvolin.goru.ui.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

public class AgreementActivity extends BaseActivity implements Validator.ValidationListener {
	
	@Bind(R.id.check_agree)
    @Checked(messageResId = R.string.error_terms_agree)
	CheckBox agreeCheckbox;
	
	@Bind(R.id.button_read_goru_data_tnc)
    Button goruData;

	Validator validator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // goruData and agreeCheckbox are used right after this call, so they must be bound by the
        // time it returns.
        setContentView( R.layout.activity_agreement);

        // Hided the Goru Data toggle !
        goruData.setVisibility(View.GONE);
        agreeCheckbox.setText( R.string.terms_agree_no_data);

        // validator stays null until this runs, and onGoButtonClicked relies on it.
        initFormValidator();
    }

    @Override
    protected String getScreenName() {
        return "Agreement";
    }



    // region ====Init views====
    @Override
    public void setContentView(int layoutResID){
    	super.setContentView(layoutResID);
        // Shows the up arrow on every layout set through this activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    
    // endregion


    @Override
    public List<Object> getModules(){
        // Supplies AuthenticationModule, whose injects list includes this activity.
        return Arrays.<Object>asList(new AuthenticationModule());
    }

    // region ====Actions====

    @OnClick(R.id.button_cancel)
    void onCancelButtonClicked() {
        onBackPressed();
    }

	@OnClick(R.id.button_go)
    void onGoButtonClicked() {
		// validate checks the annotated fields and reports through the listener set in
		// initFormValidator.
		validator.validate();
    }

    private void initFormValidator() {
        validator = new Validator(this);
        // Without this listener, the outcome of validate would reach neither callback.
        validator.setValidationListener(this);
    }

    /**
     * This is called after form validated successfully
     */
    @Override
    public void onValidationSucceeded() {
        dismissAndReturnOK();
    }

    public void dismissAndReturnOK() {
        Intent result = new Intent();
        // The result has to be set before the activity closes, or the caller would not receive it.
        // That is why setResult comes before onBackPressed.
        setResult( Activity.RESULT_OK, result);
        onBackPressed();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failed rule gives one collated message, and each message is shown on its own.
        for (ValidationError error : errors) {
            String message = error.getCollatedErrorMessage(this);

            // Display error messages
            showMessage(message);
        }
    }

	@OnClick(R.id.button_read_tnc)
    void onTermsOfServiceClick(){
		startActivity(TermsAndConditionsActivity.class);
    }

	@OnClick(R.id.button_read_contest_tnc)
    void onContestTermsOfServiceClick(){
		startActivity(EOYTermsAndConditionsActivity.class);
    }

	// endregion
	
	@OnClick(R.id.button_read_goru_data_tnc)
	void onReadGoruDataTncClick() {
		// The button that calls this is hidden in onCreate.
		startActivity(DataPlanTnCActivity.class);		
	}

	@OnClick(R.id.button_red_pdpa)
	void onReadPDPAClick() {
		startActivity(PDPAActivity.class);		
	}

}
