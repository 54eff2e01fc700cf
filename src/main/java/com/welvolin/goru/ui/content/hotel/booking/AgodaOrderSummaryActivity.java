/*
 * Builds the booking confirmation screen from AgodaOrderManager's shared state. onCreate fills in
 * the hotel, room, dates, guest counts and prices once and builds a country picker, and onResume
 * rereads the card line every time the screen comes back. The picker writes the passport country
 * straight into the shared AgodaBookingRequest. Submitting checks the form, copies the guest's
 * details into that same request and sends it through HotelBookingInteractor, and a successful
 * booking ends the screen with RESULT_OK. The manager must already hold the hotel detail, room and
 * availability form when the screen opens.
 */
package com.welvolin.goru.ui.content.hotel.booking;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;

import com.welvolin.goru.R;
import com.welvolin.goru.common.manager.AgodaOrderManager;
import com.welvolin.goru.common.util.DateHelper;
import com.welvolin.goru.data.model.AgodaBookingRequest;
import com.welvolin.goru.data.model.AgodaCheckAvailabilityForm;
import com.welvolin.goru.data.model.AgodaRoom;
import com.welvolin.goru.data.model.Country;
import com.welvolin.goru.interactor.entity.hotel.HotelBookingInteractor;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.content.hotel.HotelModule;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows the stay, guests and price of the chosen room, collects the guest's details and submits
 * the booking request held by AgodaOrderManager; the card comes from AddPaymentActivity.
 */
public class AgodaOrderSummaryActivity extends BaseActivity {
  @Bind(R.id.spinner_title) Spinner titleSpinner;
  @Bind(R.id.text_title) TextView titleTextView;
  @Bind(R.id.text_description) TextView descriptionTextView;
  @Bind(R.id.text_date) TextView dateTextView;
  @Bind(R.id.text_guest) TextView guestInfoTextView;
  @Bind(R.id.text_price) TextView priceTextView;
  @Bind(R.id.input_first_name) EditText firstNameEditText;
  @Bind(R.id.input_last_name) EditText lastNameEditText;
  @Bind(R.id.input_country_code) EditText countryCodeEditText;
  @Bind(R.id.input_phone) EditText phoneEditText;
  @Bind(R.id.input_country) EditText countryEditText;
  @Bind(R.id.section_price_detail) View sectionPriceView;
  @Bind(R.id.text_room_charge) TextView roomChargeTextView;
  @Bind(R.id.text_tax_and_service) TextView taxAndServiceTextView;
  @Bind(R.id.text_payment_method) TextView paymentMethodTextView;
  @Bind(R.id.input_email) EditText emailTextView;

  @Inject HotelBookingInteractor hotelBookingInteractor;

  /**
   * Singleton holding the search form, chosen room, hotel detail and booking request that all
   * booking screens share; it is fetched once in onCreate.
   */
  AgodaOrderManager agodaOrderManager;
  List<Country> countryList;
  AlertDialog countrySelectDialog;
  /**
   * Index into countryList of the chosen passport country; -1 means no item is checked, and it is
   * the value the dialog is built with.
   */
  int selectedCountry = -1;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_agoda_order_summary);
    agodaOrderManager = AgodaOrderManager.getInstance();
    // Must be loaded before initUIComponents, which builds the picker from it and maps the clicked
    // index back into it.
    countryList = Country.getCountryList(this);
    initUIComponents();
  }

  @Override protected String getScreenName() {
    return "Stay Order Summary";
  }

  @Override public List<Object> getModules() {
    return Arrays.<Object>asList(new HotelModule());
  }

  private void initUIComponents() {
    AgodaCheckAvailabilityForm form = agodaOrderManager.getAgodaCheckAvailabilityForm();
    AgodaRoom room = agodaOrderManager.getRoom();
    Resources resources = getResources();
    titleTextView.setText(agodaOrderManager.getHotelDetail().getHotelName());
    descriptionTextView.setText(room.getRoom().getHotelRoomTypeName());
    dateTextView.setText(DateHelper.getAgodaBookingDateInfo(form.getCheckInString(), form.getNights()));
    // Each count picks its own plural string and is then substituted into it, so for example 2
    // adults, 0 children and 1 room yield three phrases joined by commas.
    guestInfoTextView.setText(
        String.format(resources.getQuantityString(R.plurals.adult_format, form.getAdults()), form.getAdults()) + ", "
            + String.format(resources.getQuantityString(R.plurals.child_format, form.getChildren()), form.getChildren()) + ", "
            + String.format(resources.getQuantityString(R.plurals.room_format, form.getRooms()), form.getRooms()));
    // The inclusive total is shown on top; the exclusive charge and tax below belong to the
    // breakdown section, which starts hidden and is flipped by onPriceTextClicked.
    priceTextView.setText(String.format("%s %s", room.getRate().getInclusive(), room.getCurrency()));
    roomChargeTextView.setText(String.format("%s %s", room.getRate().getExclusive(), room.getCurrency()));
    taxAndServiceTextView.setText(String.format("%s %s", room.getRate().getTax(), room.getCurrency()));
    sectionPriceView.setVisibility(View.GONE);

    ArrayAdapter<CharSequence> titleAdapter = ArrayAdapter.createFromResource(this, R.array.customer_titles,
        android.R.layout.simple_spinner_item);
    titleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    titleSpinner.setAdapter(titleAdapter);

    // Names keep countryList order so the dialog's clicked index maps straight back to the same
    // Country.
    String[] countryNames = new String[countryList.size()];
    for (int i = 0; i < countryList.size(); i++) {
      countryNames[i] = countryList.get(i).getCountryName();
    }
    countrySelectDialog = new AlertDialog.Builder(this)
        .setTitle(getString(R.string.select_a_country))
        .setSingleChoiceItems(countryNames, selectedCountry, (dialog, which) -> {
          selectedCountry = which;
          // The passport country is stored only in the shared request; countryEditText just shows
          // the name and is what submit checks for emptiness.
          agodaOrderManager.getAgodaBookingRequest().setGuestCountryOfPassport(countryList.get(which).getCountryCode2());
          countryEditText.setText(countryList.get(which).getCountryName());
          dialog.dismiss();
        }).create();
  }

  @Override protected void onResume() {
    super.onResume();
    // AddPaymentActivity edits the shared request and returns no result, so the card is re-read here.
    AgodaBookingRequest request = agodaOrderManager.getAgodaBookingRequest();
    String cardNumber = request.getCardNumber();
    if (!TextUtils.isEmpty(cardNumber)) {
      // Keeps at most the last four characters, e.g. a 16-digit number shows digits 13 to 16; a
      // number of four or fewer characters is shown whole.
      String lastDigits = cardNumber.length() > 4 ? cardNumber.substring(cardNumber.length() - 4) : cardNumber;
      paymentMethodTextView.setText(request.getCardCardType() + " **** " + lastDigits);
    } else {
      paymentMethodTextView.setText(R.string.no_payment_method);
    }
  }

  void onPriceTextClicked() {
    sectionPriceView.setVisibility(sectionPriceView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
  }

  void onCountryOfPassportSelected() {
    countrySelectDialog.show();
  }

  void onAddPaymentMethodClicked() {
    startActivity(AddPaymentActivity.class);
  }

  void onSumitButtonClicked() {
    // Checked in this order; the first blank or whitespace-only field gets an error and submission
    // stops, so at most one error shows per tap.
    EditText[] requiredFields = {firstNameEditText, lastNameEditText, emailTextView, countryCodeEditText, phoneEditText, countryEditText};
    for (EditText field : requiredFields) {
      if (TextUtils.isEmpty(field.getText().toString().trim())) {
        field.setError(getString(R.string.error_empty_field));
        return;
      }
    }
    AgodaBookingRequest request = agodaOrderManager.getAgodaBookingRequest();
    // A card must have been entered through AddPaymentActivity before booking.
    if (TextUtils.isEmpty(request.getCardNumber())) {
      showMessage(R.string.no_payment_method);
      return;
    }
    // Fills the guest fields of the same request that already holds the room and rate data set by
    // RoomListActivity; language, newsletter and area code are fixed values.
    request.setCustomerTitle(titleSpinner.getSelectedItem().toString());
    request.setCustomerFirstName(firstNameEditText.getText().toString().trim());
    request.setCustomerLast_name(lastNameEditText.getText().toString().trim());
    request.setCustomerEmail(emailTextView.getText().toString().trim());
    request.setCustomerLanguage("en-us");
    request.setCustomerNewsletter("false");
    request.setPhoneCountryCode(countryCodeEditText.getText().toString().trim());
    request.setPhoneAreaCode("");
    request.setPhoneNumber(phoneEditText.getText().toString().trim());

    showProgressIndicator();
    // The call runs on the worker scheduler, its result is handled on the UI thread, and the
    // subscription is dropped when the activity is destroyed.
    hotelBookingInteractor.book(request)
        .subscribeOn(workerScheduler)
        .observeOn(uiScheduler)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(response -> {
          hideProgressIndicator();
          // A non-empty server message is shown instead of the generic success text.
          if (!TextUtils.isEmpty(response.getMessage())) {
            showMessage(response.getMessage());
          } else {
            showMessage(R.string.booking_success);
          }
          // RESULT_OK makes RoomListActivity finish as well.
          setResult(RESULT_OK);
          finish();
        }, throwable -> {
          // On failure the screen stays open with the form intact, so the guest can submit again.
          hideProgressIndicator();
          showMessage(throwable.getMessage());
        });
  }
}
