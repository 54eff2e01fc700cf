/*
 * Lets the user enter or edit a credit card and hands it back to the caller as the activity
 * result. A card model arrives in the intent extra "card_info", or an empty one is made. Its
 * values prefill the inputs, and a card-type dialog sets both the model's type and the
 * read-only-looking payment field. Tapping the add button runs validate(), which checks fields in
 * order and, on success, copies the inputs into the model and returns it under the same extra key
 * with RESULT_OK.
 */
package com.welvolin.goru.ui.content.citytour.booking;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;
import commons.validator.routines.CreditCardValidator;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.annotation.CreditCard;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.welvolin.goru.R;
import com.welvolin.goru.data.model.CreditCardInfo;
import com.welvolin.goru.ui.base.PopupActivity;
import com.welvolin.goru.ui.content.citytour.CityTourModule;

import java.util.Arrays;
import java.util.List;

import org.parceler.Parcels;

public class AddPaymentCityTourActivity extends PopupActivity {


    @NotEmpty(messageResId = R.string.error_empty_payment_method_field)
    @Order(1)
    @Bind(R.id.input_payment_method)
    EditText paymentMethodEditText;

    @NotEmpty(messageResId = R.string.error_empty_field)
    @Order(2)
    @Bind(R.id.input_first_name)
    EditText firstNameEditText;

    @NotEmpty(messageResId = R.string.error_empty_field)
    @Order(3)
    @Bind(R.id.input_last_name)
    EditText lastNameEditText;

    @CreditCard(messageResId = R.string.error_credit_card_invalid)
    @Order(4)
    @Bind(R.id.input_card_number)
    EditText cardNumberEditText;

    @NotEmpty(messageResId = R.string.error_empty_field)
    @Order(5)
    @Bind(R.id.input_exp_month)
    EditText expMonthEditText;

    @NotEmpty(messageResId = R.string.error_empty_field)
    @Order(6)
    @Bind(R.id.input_exp_year)
    EditText expYearEditText;

    @NotEmpty(messageResId = R.string.error_empty_field)
    @Order(7)
    @Bind(R.id.input_exp_ccv)
    EditText ccvEditText;

    /**
     * Index into the dialog's card list, with -1 meaning no row is checked; it is updated on each
     * pick.
     */
    int selectedCardType = -1;
    /**
     * Built once in initUIComponents() and reused on every tap of the payment field.
     */
    AlertDialog cardTypeDialog;

    /**
     * The single model this screen reads from and writes to; it is the object returned in the
     * result.
     */
    CreditCardInfo creditCardInfo;

    private void validate() {

        // The payment method is checked on the model, not on the text field, because the field
        // only mirrors what the card type dialog set. Checks run in field order and stop at the
        // first empty or invalid one, so only one error shows at a time.
        if (TextUtils.isEmpty(creditCardInfo.getCardType())) {
            paymentMethodEditText.setError(getString(R.string.error_empty_payment_method_field));
            showMessage(R.string.error_empty_payment_method_field);
        } else if (TextUtils.isEmpty(firstNameEditText.getText().toString())) {
            firstNameEditText.setError(getString(R.string.error_empty_first_name_field));
            showMessage(R.string.error_empty_first_name_field);
        } else if (TextUtils.isEmpty(lastNameEditText.getText().toString())) {
            lastNameEditText.setError(getString(R.string.error_empty_last_name_field));
            showMessage(R.string.error_empty_last_name_field);
        } else if (TextUtils.isEmpty(cardNumberEditText.getText().toString())) {
            cardNumberEditText.setError(getString(R.string.error_empty_card_number_field));
            showMessage(R.string.error_empty_card_number_field);
        } else if (!isValidCardNumber(cardNumberEditText.getText().toString())) {
            cardNumberEditText.setError(getString(R.string.error_credit_card_invalid));
            showMessage(R.string.error_credit_card_invalid);
        } else if (TextUtils.isEmpty(expMonthEditText.getText().toString())) {
            expMonthEditText.setError(getString(R.string.error_empty_month_field));
            showMessage(R.string.error_empty_month_field);
        } else if (TextUtils.isEmpty(expYearEditText.getText().toString())) {
            expYearEditText.setError(getString(R.string.error_empty_year_field));
            showMessage(R.string.error_empty_year_field);
        } else if (TextUtils.isEmpty(ccvEditText.getText().toString())) {
            ccvEditText.setError(getString(R.string.error_empty_cvv_field));
            showMessage(R.string.error_empty_cvv_field);
        } else {
             // The saripaar annotations on the fields are not consulted here; the card number is
             // checked by isValidCardNumber() instead.
             onValidationSucceeded();
        }

    }

    private boolean isValidCardNumber(String number) {
        // The field's @CreditCard rule: its default card types, spaces ignored.
        return new CreditCardValidator(CreditCardValidator.AMEX + CreditCardValidator.DINERS + CreditCardValidator.DISCOVER
                + CreditCardValidator.MASTERCARD + CreditCardValidator.VISA).isValid(number.replaceAll("\\s", ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initUIComponents() touches the input fields.
        setContentView(R.layout.activity_add_payment_city_tour);

        // initUIComponents() reads creditCardInfo, so it has to be filled before that call.
        getInfo();

        initUIComponents();

    }

    private void getInfo() {
        creditCardInfo = Parcels.unwrap(getIntent().getParcelableExtra("card_info"));

        // A missing or unreadable extra leaves the model null; a fresh one means adding a new card
        // rather than editing.
        if (creditCardInfo == null) {
            creditCardInfo = new CreditCardInfo();
        }
    }

    @Override
    protected String getScreenName() {
        return "Add Payment";
    }

    private void initUIComponents() {

        // The order here fixes the index the dialog reports as which, e.g. 1 is "Visa";
        // getPaymentMethodType() keeps its own copy of this list.
        final String[] cardTypes = new String[]{
                "MasterCard",
                "Visa",
        };

        cardTypeDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.select_card_type))
                .setSingleChoiceItems(cardTypes, selectedCardType, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedCardType = which;
                        // The model gets the display name, which is what validate() checks for the
                        // payment method.
                        onCardTypeSelected(cardTypes[which]);

                        paymentMethodEditText.setText(cardTypes[which]);

                        dialog.dismiss();
                    }
                })
                .create();

        firstNameEditText.setText(creditCardInfo.getFirstName());
        lastNameEditText.setText(creditCardInfo.getLastName());
        cardNumberEditText.setText(creditCardInfo.getCardNumber());
        expMonthEditText.setText(creditCardInfo.getCardMonthExp());
        expYearEditText.setText(creditCardInfo.getCardYearExp());
        ccvEditText.setText(creditCardInfo.getCardCcv());

        // Turns the stored type into its display name; with no match the field gets null.
        String selectedPaymentMethod = getPaymentMethodType(creditCardInfo.getCardType());
        paymentMethodEditText.setText(selectedPaymentMethod);

    }

    /**
     * Example: a stored "mastercard" has no spaces and matches "MasterCard" ignoring case, so
     * "MasterCard" is returned; "Amex" matches nothing and yields null.
     */
    private String getPaymentMethodType(String cardType) {
        String[] cardTypes = new String[]{
                "MasterCard",
                "Visa",
        };

        // Stored card types may lack spaces and differ in case from the display names
        for(String cardTypeFromArray : cardTypes){
            String typeReplace = cardTypeFromArray.replace(" ", "");
            if(typeReplace.equalsIgnoreCase(cardType)){
                return cardTypeFromArray;
            }
        }

        return null;
    }

    private void onCardTypeSelected(String cardType) {

        creditCardInfo.setCardType(cardType);

    }

    @Override
    public List<Object> getModules() {
        return Arrays.asList(
                new CityTourModule()
        );
    }

    @OnClick(R.id.button_add_payment)
    void onAddPaymentButtonClicked() {
        validate();
    }

    @OnClick(R.id.input_payment_method)
    void onPaymentMethodClicked() {
        // Reuses the one dialog, so the row picked last stays checked when it opens again.
        cardTypeDialog.show();
    }

    public void onValidationSucceeded() {
        creditCardInfo.setFirstName(firstNameEditText.getText().toString());
        creditCardInfo.setLastName(lastNameEditText.getText().toString());
        creditCardInfo.setCardNumber(cardNumberEditText.getText().toString());
        // Both texts must parse as ints here; validate() has only checked that they are non-empty.
        int expMonth = Integer.parseInt(expMonthEditText.getText().toString());
        int expYear = Integer.parseInt(expYearEditText.getText().toString());
        // Each part is padded to at least two digits: month 3 and year 27 give "0327", while year
        // 2027 gives "032027".
        creditCardInfo.setCardExpiryDate(String.format("%02d",expMonth) + String.format("%02d",expYear));
        // The raw texts are kept as typed, so the form shows them unchanged when it is reopened.
        creditCardInfo.setCardMonthExp(expMonthEditText.getText().toString());
        creditCardInfo.setCardYearExp(expYearEditText.getText().toString());
        creditCardInfo.setCardCcv(ccvEditText.getText().toString());

        Intent intent = new Intent();
        // Same key as the incoming extra, so the caller can pass this result straight back in to
        // edit the card.
        intent.putExtra("card_info", Parcels.wrap(creditCardInfo));
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * Only the first error is shown, and the list must hold at least one or get(0) throws.
     */
    public void onValidationFailed(List<ValidationError> errors) {

        ValidationError firstError = errors.get(0);

        View field = firstError.getView();

        String errorMessage = firstError.getCollatedErrorMessage(this);

        // EditText fields get the message inline; any other view falls back to showMessage().
        if (field instanceof EditText) {
            ((EditText) field).setError(errorMessage);
        } else {
            showMessage(errorMessage);
        }

    }

}
