/*
 * Collects card payment details in a popup screen and writes them into the shared booking request
 * held by the order manager. onCreate sets up the validator, country list and manager before
 * initUIComponents, which prefills the fields from the current request and builds two
 * single-choice dialogs for card type and bank country. A dialog choice is written into the
 * request at once, while the typed fields are written only after the add button passes validation,
 * and then the screen finishes. When validation fails, the first error is shown on its field or as
 * a message.
 */
package com.welvolin.goru.ui.content.hotel.booking;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.CreditCard;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.welvolin.goru.R;
import com.welvolin.goru.common.manager.AgodaOrderManager;
import com.welvolin.goru.data.model.AgodaBookingRequest;
import com.welvolin.goru.data.model.Country;
import com.welvolin.goru.ui.base.PopupActivity;
import com.welvolin.goru.ui.content.hotel.HotelModule;

import java.util.Arrays;
import java.util.List;

public class AddPaymentActivity extends PopupActivity implements Validator.ValidationListener {
    /**
     * The Order values give the validator a fixed field sequence, which decides which error comes
     * first in onValidationFailed.
     */
    @NotEmpty(messageResId = R.string.error_empty_field)
    @Order(1)
    @Bind(R.id.input_payment_method)
    EditText paymentMethodEditText;

    @NotEmpty(messageResId = R.string.error_empty_field)
    @Order(2)
    @Bind(R.id.input_holder_name)
    EditText holderNameEditText;

    /**
     * The card number gets a credit-card rule with its own message instead of a plain non-empty
     * check.
     */
    @CreditCard(messageResId = R.string.error_credit_card_invalid)
    @Order(3)
    @Bind(R.id.input_card_number)
    EditText cardNumberEditText;

    @NotEmpty(messageResId = R.string.error_empty_field)
    @Order(4)
    @Bind(R.id.input_exp_month)
    EditText expMonthEditText;

    @NotEmpty(messageResId = R.string.error_empty_field)
    @Order(5)
    @Bind(R.id.input_exp_year)
    EditText expYearEditText;

    @NotEmpty(messageResId = R.string.error_empty_field)
    @Order(6)
    @Bind(R.id.input_exp_ccv)
    EditText ccvEditText;

    @NotEmpty(messageResId = R.string.error_empty_field)
    @Order(7)
    @Bind(R.id.input_country_of_bank)
    EditText bankCountryEditText;

    @NotEmpty(messageResId = R.string.error_empty_field)
    @Order(8)
    @Bind(R.id.input_bank_name)
    EditText bankNameEditText;

    Validator validator;
    AlertDialog countrySelectDialog;
    AlertDialog cardTypeDialog;

    List<Country> countryList;

    /**
     * -1 means no item is checked when the dialogs are created. The dialogs are built once with
     * these values, so later changes do not alter the initially checked item.
     */
    int selectedCountry = -1;
    int selectedCardType = -1;

    AgodaOrderManager agodaOrderManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_payment);

        // The validator reads the rule annotations on this activity and reports results to the two
        // listener methods below.
        validator = new Validator(this);
        validator.setValidationListener(this);

        // Both the country list and the manager must be ready before initUIComponents, which reads
        // them to build the dialog and prefill the fields.
        countryList = Country.getCountryList(this);

        agodaOrderManager = AgodaOrderManager.getInstance();

        initUIComponents();
    }

    @Override
    protected String getScreenName() {
        return "Add Payment";
    }

    private void initUIComponents() {
        // Names are copied in list order, so the dialog's index maps straight back to the same
        // Country.
        String[] stringCountryList = new String[countryList.size()];
        for (int i = 0; i < countryList.size(); i++) {
            stringCountryList[i] = countryList.get(i).getCountryName();
        }

        countrySelectDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.select_a_country))
                .setSingleChoiceItems(stringCountryList, selectedCountry, (dialog, which) -> {
                    selectedCountry = which;
                    // The country code goes into the request immediately, and the field shows only
                    // the name.
                    onCountrySelected(countryList.get(which).getCountryCode2());
                    bankCountryEditText.setText(countryList.get(which).getCountryName());
                    dialog.dismiss();
                }).create();

        // The names contain spaces, but the request stores them without spaces, e.g. "American
        // Express" becomes "AmericanExpress".
        String[] cardTypes = {"American Express", "MasterCard", "Visa"};
        cardTypeDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.select_card_type))
                .setSingleChoiceItems(cardTypes, selectedCardType, (dialog, which) -> {
                    selectedCardType = which;
                    onCardTypeSelected(cardTypes[which]);
                    paymentMethodEditText.setText(cardTypes[which]);
                    dialog.dismiss();
                }).create();

        // Prefilling from the shared request means that reopening the screen shows the values
        // saved earlier.
        AgodaBookingRequest agodaBookingRequest = agodaOrderManager.getAgodaBookingRequest();
        holderNameEditText.setText(agodaBookingRequest.getCardHolderName());
        cardNumberEditText.setText(agodaBookingRequest.getCardNumber());
        expMonthEditText.setText(agodaBookingRequest.getCardExpiryMonth());
        expYearEditText.setText(agodaBookingRequest.getCardExpiryYear());
        ccvEditText.setText(agodaBookingRequest.getCardCvc());
        String countryCode2 = agodaBookingRequest.getCardCountryOfIssue();
        // An unset or unknown code yields null, which leaves the country field empty.
        Country country = getCountryFromBookingRequest(countryCode2);
        if (country != null) {
            bankCountryEditText.setText(country.getCountryName());
        }
        bankNameEditText.setText(agodaBookingRequest.getCardIssuingBank());

        String selectedPaymentMethod = getPaymentMethodFromBookingRequest(agodaBookingRequest.getCardCardType());
        paymentMethodEditText.setText(selectedPaymentMethod);

        // The country is chosen only through the dialog, which opens whenever the field gains
        // focus.
        bankCountryEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                countrySelectDialog.show();
            }
        });
    }

    private String getPaymentMethodFromBookingRequest(String cardCardType) {
        String[] cardTypes = {"American Express", "MasterCard", "Visa"};
        for (String cardType : cardTypes) {
            // The stored type matches a display name after removing spaces and ignoring case, so
            // "mastercard" returns "MasterCard". With no match the method returns null, and
            // setText shows an empty field.
            if (cardType.replace(" ", "").equalsIgnoreCase(cardCardType)) {
                return cardType;
            }
        }
        return null;
    }

    /**
     * Get Country object from Booking Request
     *
     * @return the country
     */
    private Country getCountryFromBookingRequest(String countryCode) {
        for (Country country : countryList) {
            // A null code never matches, so the method returns null. The first country with an
            // equal code wins.
            if (country.getCountryCode2().equalsIgnoreCase(countryCode)) {
                return country;
            }
        }

        return null;
    }

    private void onCardTypeSelected(String cardType) {
        AgodaBookingRequest agodaBookingRequest = agodaOrderManager.getAgodaBookingRequest();
        // Spaces are removed so the value matches the form that getPaymentMethodFromBookingRequest
        // compares against.
        agodaBookingRequest.setCardCardType(cardType.replace(" ", ""));
    }

    private void onCountrySelected(String countryCode2) {
        AgodaBookingRequest agodaBookingRequest = agodaOrderManager.getAgodaBookingRequest();
        agodaBookingRequest.setCardCountryOfIssue(countryCode2);
    }

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new HotelModule());
    }

    @OnClick(R.id.button_add_payment)
    void onAddPaymentButtonClicked() {
        // On this button's click, validate checks the annotated fields and reports through
        // onValidationSucceeded or onValidationFailed.
        validator.validate();
    }

    @OnClick(R.id.input_payment_method)
    void onPaymentMethodClicked() {
        // This reuses the dialog built in initUIComponents and does not build a new one.
        cardTypeDialog.show();
    }

    @Override
    public void onValidationSucceeded() {
        AgodaBookingRequest agodaBookingRequest = agodaOrderManager.getAgodaBookingRequest();
        agodaBookingRequest.setCardHolderName(holderNameEditText.getText().toString());
        agodaBookingRequest.setCardNumber(cardNumberEditText.getText().toString());
        int expMonth = Integer.parseInt(expMonthEditText.getText().toString());
        int expYear = Integer.parseInt(expYearEditText.getText().toString());
        // The month and year are padded to two digits with "20" between them. For example, month 3
        // and year 9 give "03" + "20" + "09", which is "032009".
        agodaBookingRequest.setCardExpiryDate(String.format("%02d", expMonth) + "20" + String.format("%02d", expYear));
        // The raw text is also kept, so initUIComponents can refill the fields exactly as typed.
        agodaBookingRequest.setCardExpiryMonth(expMonthEditText.getText().toString());
        agodaBookingRequest.setCardExpiryYear(expYearEditText.getText().toString());
        agodaBookingRequest.setCardCvc(ccvEditText.getText().toString());
        // The card type and bank country are not set here because the dialog callbacks already
        // stored them.
        agodaBookingRequest.setCardIssuingBank(bankNameEditText.getText().toString());

        // The values reach the rest of the booking flow only through the shared request held by
        // the manager.
        finish();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first error is shown. Other failing fields are reported on a later attempt.
        ValidationError error = errors.get(0);
        View view = error.getView();
        String message = error.getCollatedErrorMessage(this);

        // An EditText gets an inline error, and any other view falls back to a general message.
        if (view instanceof EditText) {
            ((EditText) view).setError(message);
        } else {
            showMessage(message);
        }
    }
}
