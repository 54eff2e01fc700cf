/*
 * Takes one restaurant booking through three steps: a date and party size, one of the times the
 * booking service offers for them, then the guest's details. State moves through the shared
 * booking form: onCreate resets it and sets the restaurant id, onTimeClick writes the date and
 * party, the time dialog writes the slot's datetime, and onBookButtonClick writes the guest fields
 * and sends them. Any change of date or party clears the chosen time, so a booking can only go out
 * with a time fetched for the current inputs. On success a notification is scheduled for the
 * booked time, the form is reset and a dialog closes the screen.
 */
package com.welvolin.goru.ui.content.restaurant.booking;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.DialogFragment;
import com.welvolin.goru.R;
import com.welvolin.goru.common.manager.RestaurantBookingManager;
import com.welvolin.goru.common.util.DateHelper;
import com.welvolin.goru.data.api.ChopeService;
import com.welvolin.goru.data.model.BookingTime;
import com.welvolin.goru.data.model.ChopeBookingForm;
import com.welvolin.goru.data.model.RestaurantDetail;
import com.welvolin.goru.interactor.journey.UserJourneyNotificationInteractor;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.content.restaurant.RestaurantModule;
import com.welvolin.goru.ui.custom.NumberPickerView;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;

/**
 * Chope booking for the restaurant under "restaurant_detail": date and party, a time from the
 * times Chope offers, then the guest form. The form lives in RestaurantBookingManager until the
 * booking is made.
 */
public class RestaurantCheckAvailabilityActivity extends BaseActivity {
  /**
   * The starting intent must carry a Parceler-wrapped RestaurantDetail under this key; onCreate
   * unwraps it with no fallback.
   */
  public static final String RESTAURANT_DETAIL_KEY = "restaurant_detail";

  @Bind(R.id.text_date) TextView dateTextView;
  @Bind(R.id.text_time) TextView timeTextView;
  @Bind(R.id.picker_adults) NumberPickerView adultPickerView;
  @Bind(R.id.picker_children) NumberPickerView childrenPickerView;
  @Bind(R.id.spinner_title) Spinner titleSpinner;
  @Bind(R.id.input_first_name) EditText firstNameEditText;
  @Bind(R.id.input_last_name) EditText lastNameEditText;
  @Bind(R.id.input_email) EditText emailEditText;
  @Bind(R.id.input_country_code) EditText countryCodeEditText;
  @Bind(R.id.input_phone) EditText phoneEditText;
  @Bind(R.id.input_notes) EditText notesEditText;

  @Inject ChopeService chopeService;
  @Inject UserJourneyNotificationInteractor userJourneyNotificationInteractor;

  RestaurantDetail restaurantDetail;
  ChopeBookingForm bookingForm;
  /**
   * Null until a date passes the check in handleDateSet; onTimeClick will not fetch times while it
   * is null.
   */
  LocalDateTime bookingDate;
  /**
   * The list last returned for the current date and party, cleared together with selectedTime.
   */
  List<BookingTime> bookingTimes;
  /**
   * Non-null only after a pick in the time dialog; it gates booking and is read again for the
   * confirmation text.
   */
  BookingTime selectedTime;
  DatePickerDialog.Builder datePickerBuilder;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_restaurant_check_availability);
    restaurantDetail = Parcels.unwrap(getIntent().getExtras().getParcelable(RESTAURANT_DETAIL_KEY));
    // The manager holds one form for the whole app, so it is reset before this screen takes it,
    // and no value from an earlier booking carries over.
    RestaurantBookingManager.getInstance().resetBookingForm();
    bookingForm = RestaurantBookingManager.getInstance().getBookingForm();
    // The service takes the restaurant id as a string.
    bookingForm.setRestaurantId(String.valueOf(restaurantDetail.getId()));
    setTitle(restaurantDetail.getName());
    initUIComponents();
  }

  @Override protected String getScreenName() {
    return "Dine Check Availability";
  }

  @Override public List<Object> getModules() {
    return Arrays.<Object>asList(new RestaurantModule());
  }

  private void initUIComponents() {
    Resources resources = getResources();
    // Adults start at 2 and children at 0; the two labels come from the plural resources for
    // quantities 1 and 0.
    adultPickerView.bind(2, resources.getQuantityString(R.plurals.adult_format, 1), resources.getQuantityString(R.plurals.adult_format, 0), 1);
    childrenPickerView.bind(0, resources.getQuantityString(R.plurals.child_format, 1), resources.getQuantityString(R.plurals.child_format, 0), 0);
    // A new party size or date needs new times.
    adultPickerView.setOnValueChangedListener(value -> clearSelectedTime());
    childrenPickerView.setOnValueChangedListener(value -> clearSelectedTime());

    ArrayAdapter<CharSequence> titleAdapter = ArrayAdapter.createFromResource(this, R.array.customer_titles,
        android.R.layout.simple_spinner_item);
    titleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    titleSpinner.setAdapter(titleAdapter);

    datePickerBuilder = new DatePickerDialog.Builder() {
      @Override public void onPositiveActionClicked(DialogFragment fragment) {
        DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
        // The picker gives epoch milliseconds, turned into a LocalDateTime in the device's default
        // zone; the date is applied before super closes the dialog.
        handleDateSet(LocalDateTime.ofInstant(Instant.ofEpochMilli(dialog.getDate()), ZoneOffset.systemDefault()));
        super.onPositiveActionClicked(fragment);
      }
    };
    datePickerBuilder.positiveAction("OK").negativeAction("CANCEL");
  }

  void handleDateSet(LocalDateTime date) {
    // DateHelper.getDateDiff against now decides: a positive result shows the error and keeps the
    // previous date and times.
    if (DateHelper.getDateDiff(date, LocalDateTime.now()) > 0) {
      showMessage(R.string.error_invalid_date);
    } else {
      bookingDate = date;
      dateTextView.setText(DateHelper.getShortDateToDisplay(date));
      // Times fetched for the old date no longer apply.
      clearSelectedTime();
    }
  }

  private void clearSelectedTime() {
    selectedTime = null;
    bookingTimes = null;
    timeTextView.setText(R.string.pick_a_time);
  }

  @OnClick(R.id.section_date)
  void onDateClick() {
    // A new dialog fragment is built from the same builder on each tap.
    DialogFragment.newInstance(datePickerBuilder).show(getSupportFragmentManager(), null);
  }

  @OnClick(R.id.section_time)
  void onTimeClick() {
    if (bookingDate == null) {
      showMessage(R.string.error_pick_date_first);
      return;
    }
    // The date and party are written to the form only here, at fetch time; since any later change
    // clears the time, the book request always sends the values the times were fetched for.
    bookingForm.setDate(DateHelper.getDateToSubmitAsString(bookingDate));
    bookingForm.setAdults(adultPickerView.getValue());
    bookingForm.setChildren(childrenPickerView.getValue());
    showProgressIndicator();
    // Runs on the worker scheduler with results on the UI thread, and is dropped once the activity
    // is destroyed; both outcomes hide the progress indicator.
    chopeService.getAvailableRestaurantList(bookingForm.getDate(), bookingForm.getAdults(), bookingForm.getChildren(),
        bookingForm.getRestaurantId())
        .subscribeOn(workerScheduler)
        .observeOn(uiScheduler)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(response -> {
          hideProgressIndicator();
          showTimes(response.getData());
        }, throwable -> {
          hideProgressIndicator();
          showMessage(throwable.getMessage());
        });
  }

  private void showTimes(List<BookingTime> times) {
    // Stored even when null or empty, so a fetch that returns nothing still replaces the old list.
    bookingTimes = times;
    if (times == null || times.isEmpty()) {
      showMessage(R.string.no_time_available);
      return;
    }
    // Labels keep the list order, so the dialog's index maps straight back: for times 12:00 and
    // 12:30, tapping the second gives which = 1 and times.get(1) is 12:30.
    String[] labels = new String[times.size()];
    for (int i = 0; i < times.size(); i++) {
      labels[i] = times.get(i).getTime();
    }
    new AlertDialog.Builder(this)
        .setTitle(R.string.pick_a_time)
        .setItems(labels, (dialog, which) -> {
          selectedTime = times.get(which);
          // Book sends this slot datetime; the date string set in onTimeClick is used only to
          // fetch times.
          bookingForm.setDatetime(selectedTime.getDatetime());
          timeTextView.setText(selectedTime.getTime());
        })
        .show();
  }

  @OnClick(R.id.button_book)
  void onBookButtonClick() {
    if (selectedTime == null) {
      showMessage(R.string.pick_a_time);
      return;
    }
    // Fields are checked in this order and only the first one that is empty after trimming gets an
    // error, so a first name of three spaces stops the check there; notes are optional.
    EditText[] requiredFields = {firstNameEditText, lastNameEditText, emailEditText, countryCodeEditText, phoneEditText};
    for (EditText field : requiredFields) {
      if (TextUtils.isEmpty(field.getText().toString().trim())) {
        field.setError(getString(R.string.error_empty_field));
        return;
      }
    }
    // The title sent is the text of the spinner's selected entry from the customer_titles array.
    bookingForm.setTitle(titleSpinner.getSelectedItem().toString());
    bookingForm.setFirstName(firstNameEditText.getText().toString().trim());
    bookingForm.setLastName(lastNameEditText.getText().toString().trim());
    bookingForm.setEmail(emailEditText.getText().toString().trim());
    bookingForm.setCountryCode(countryCodeEditText.getText().toString().trim());
    bookingForm.setMobile(phoneEditText.getText().toString().trim());
    bookingForm.setNotes(notesEditText.getText().toString().trim());

    showProgressIndicator();
    chopeService.book(bookingForm.getDatetime(), bookingForm.getAdults(), bookingForm.getChildren(),
        bookingForm.getRestaurantId(), bookingForm.getSeating(), bookingForm.getTitle(), bookingForm.getFirstName(),
        bookingForm.getLastName(), bookingForm.getEmail(), bookingForm.getCountryCode(), bookingForm.getMobile(),
        bookingForm.getNotes())
        .subscribeOn(workerScheduler)
        .observeOn(uiScheduler)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(response -> {
          hideProgressIndicator();
          onBookingSucceeded(response.getMessage());
        }, throwable -> {
          hideProgressIndicator();
          showMessage(throwable.getMessage());
        });
  }

  private void onBookingSucceeded(String message) {
    // The datetime Chope gives is in seconds.
    userJourneyNotificationInteractor.scheduleRestaurantBooking(LocalDateTime.ofInstant(
        Instant.ofEpochSecond(bookingForm.getDatetime()), ZoneOffset.systemDefault()));
    // The form is reset only after its datetime has been read for the notification above.
    RestaurantBookingManager.getInstance().resetBookingForm();
    // The server's message is shown when it is not empty; otherwise the text is built from the
    // restaurant name, the shown date and the chosen time. The dialog can't be cancelled, so it
    // only closes through OK, which finishes the activity.
    new AlertDialog.Builder(this)
        .setTitle(R.string.restaurant_booking_confirmed)
        .setMessage(!TextUtils.isEmpty(message) ? message
            : String.format(getString(R.string.restaurant_booking_confirmed_format), restaurantDetail.getName(),
                dateTextView.getText(), selectedTime.getTime()))
        .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
        .setCancelable(false)
        .show();
  }
}
