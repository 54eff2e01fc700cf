/*
 * Lets the user choose adults, children, rooms and check-in and check-out dates for the hotel held
 * by AgodaOrderManager, then packs them into an AgodaCheckAvailabilityForm and opens
 * RoomListActivity for a result. Dates come from two reusable date-picker builders. Their OK
 * handlers pass the picked instant, converted to the device time zone, to handleCheckInDateSet or
 * handleCheckOutDateSet, which store a date only if it passes validation and then refresh the
 * matching text. A check-out date is accepted only after a check-in date is stored. When the room
 * list returns RESULT_OK, this screen also returns RESULT_OK and closes.
 */
package com.welvolin.goru.ui.content.hotel.booking;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.DialogFragment;
import com.welvolin.goru.R;
import com.welvolin.goru.common.manager.AgodaOrderManager;
import com.welvolin.goru.common.util.DateHelper;
import com.welvolin.goru.data.model.AgodaCheckAvailabilityForm;
import com.welvolin.goru.data.model.HotelDetail;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.content.hotel.HotelModule;
import com.welvolin.goru.ui.custom.NumberPickerView;

import java.util.Arrays;
import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;

public class CheckAvailabilityActivity extends BaseActivity {

    public static final int ROOM_LIST_REQUEST_CODE = 0;

    @Bind(R.id.picker_adults)
    NumberPickerView adultPickerView;
    @Bind(R.id.picker_children)
    NumberPickerView childrenPickerView;
    @Bind(R.id.picker_rooms)
    NumberPickerView roomPickerView;

    @Bind(R.id.text_check_in)
    TextView checkInTextView;
    @Bind(R.id.text_check_out)
    TextView checkoutTextView;
    @Bind(R.id.text_nights)
    TextView nightTextView;

    private HotelDetail hotelDetail;

    /**
     * Both stay null until a picked date passes validation; onFindRoomButtonClick relies on that
     * to know whether a date was chosen.
     */
    private LocalDateTime checkInDate;
    private LocalDateTime checkOutDate;

    /**
     * The builders are created once in initUIComponents and reused, while each tap creates a new
     * DialogFragment from the same builder.
     */
    DialogFragment checkInPickerDialogFragment;
    DatePickerDialog.Builder checkInDatePickerBuilder;
    DialogFragment checkOutPickerDialogFragment;
    DatePickerDialog.Builder checkOutDatePickerBuilder;

    private AgodaCheckAvailabilityForm agodaCheckAvailabilityForm;

    @Override
    protected String getScreenName() {
        return "Stay Check Availability";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_availability);
        initFromExtras();
        initUIComponents();

        // This is created after initUIComponents, but its first use is in handleCheckInDateSet,
        // which runs only from a dialog OK tap, so the form exists by then.
        agodaCheckAvailabilityForm = new AgodaCheckAvailabilityForm();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result, such as the user backing out of the room list, leaves this screen open
        // with its choices.
        if (requestCode == ROOM_LIST_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void initFromExtras() {
        // The hotel comes from the shared AgodaOrderManager, not the intent; showRoomListScreen
        // reads its id, so a null here fails only when rooms are requested.
        hotelDetail = AgodaOrderManager.getInstance().getHotelDetail();
    }

    private void initUIComponents() {
        Resources resources = getResources();

        // Each label is resolved from its plural resource for quantity 1 and for quantity 0,
        // giving the picker two forms; children pass 0 where adults and rooms pass 1.
        adultPickerView.bind(1, resources.getQuantityString(R.plurals.adult_format, 1), resources.getQuantityString(R.plurals.adult_format, 0), 1);
        childrenPickerView.bind(0, resources.getQuantityString(R.plurals.child_format, 1), resources.getQuantityString(R.plurals.child_format, 0), 0);
        roomPickerView.bind(1, resources.getQuantityString(R.plurals.room_format, 1), resources.getQuantityString(R.plurals.room_format, 0), 1);

        checkInDatePickerBuilder = new DatePickerDialog.Builder() {
            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                final DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
                // dialog.getDate() gives epoch milliseconds, which are read as a local date-time
                // in the device's default zone.
                LocalDateTime pickedCheckInDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(dialog.getDate()), ZoneOffset.systemDefault());
                // checkInDate is only assigned by handleCheckInDateSet once the date passes
                // validation.
                handleCheckInDateSet(pickedCheckInDate);
                super.onPositiveActionClicked(fragment);
            }
        };
        checkInDatePickerBuilder.positiveAction("OK")
            .negativeAction("CANCEL");

        checkOutDatePickerBuilder = new DatePickerDialog.Builder() {
            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                final DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
                // checkOutDate is likewise only stored by handleCheckOutDateSet once it passes
                // validation.
                LocalDateTime pickedCheckOutDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(dialog.getDate()), ZoneOffset.systemDefault());
                handleCheckOutDateSet(pickedCheckOutDate);
                super.onPositiveActionClicked(fragment);
            }
        };
        checkOutDatePickerBuilder.positiveAction("OK")
            .negativeAction("CANCEL");
    }

    /**
     * A check-out pick is refused outright while no check-in date is stored, and it is not kept
     * for later.
     */
    private void handleCheckOutDateSet(LocalDateTime checkOutDate) {
        if (checkInDate == null) {
            showMessage(R.string.error_pick_check_in_date_first);
        } else {
            // Check-out must be at least one night after check-in.
            if (DateHelper.getDateDiff(checkInDate, checkOutDate) <= 0) {
                showMessage(R.string.error_invalid_date);
            } else {
                this.checkOutDate = checkOutDate;
                // The same difference becomes the night count; for example, a difference of 3 is
                // shown through the night_format plural for 3.
                long nights = DateHelper.getDateDiff(checkInDate, checkOutDate);
                updateCheckOutText(checkOutDate);
                updateNightsText((int) nights);
            }
        }
    }

    private void handleCheckInDateSet(LocalDateTime checkInDate) {
        // By the same sign rule as the check-out test, a positive difference from the picked date
        // to now rejects a check-in in the past. A rejected pick leaves any earlier check-in date
        // in place.
        if (DateHelper.getDateDiff(checkInDate, LocalDateTime.now()) > 0) {
            showMessage(R.string.error_invalid_date);
        } else {
            this.checkInDate = checkInDate;
            updateCheckInDateText(checkInDate);
            // The form's check-in string is set here and again in showRoomListScreen, so the form
            // always carries the latest accepted date in submit format.
            agodaCheckAvailabilityForm.setCheckInString(DateHelper.getDateToSubmitAsString(checkInDate));
        }
    }

    @OnClick(R.id.section_check_in)
    void onCheckInClick() {
        checkInPickerDialogFragment = DialogFragment.newInstance(checkInDatePickerBuilder);
        checkInPickerDialogFragment.show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.section_check_out)
    void onCheckOutClick() {
        checkOutPickerDialogFragment = DialogFragment.newInstance(checkOutDatePickerBuilder);
        checkOutPickerDialogFragment.show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.button_find_room)
    void onFindRoomButtonClick() {
        // Repeats both date checks, since a date may be missing or a stored check-out date may no
        // longer follow a later check-in date.
        if (checkInDate == null || DateHelper.getDateDiff(checkInDate, LocalDateTime.now()) > 0) {
            showMessage(R.string.error_invalid_date);
        } else if (checkOutDate == null || DateHelper.getDateDiff(checkInDate, checkOutDate) <= 0) {
            showMessage(R.string.error_invalid_date);
        } else {
            showRoomListScreen();
        }
    }

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new HotelModule());
    }

    public void showRoomListScreen() {
        // This is reached only after onFindRoomButtonClick has checked both dates, so checkInDate
        // and checkOutDate are non-null here. The night count is recomputed from them rather than
        // read from the text view.
        agodaCheckAvailabilityForm.setAdults(adultPickerView.getValue());
        agodaCheckAvailabilityForm.setChildren(childrenPickerView.getValue());
        agodaCheckAvailabilityForm.setRooms(roomPickerView.getValue());
        agodaCheckAvailabilityForm.setNights((int) DateHelper.getDateDiff(checkInDate, checkOutDate));
        agodaCheckAvailabilityForm.setCheckInString(DateHelper.getDateToSubmitAsString(checkInDate));
        // The currency is fixed to USD whatever the hotel.
        agodaCheckAvailabilityForm.setCurrency("USD");
        agodaCheckAvailabilityForm.setHotelId(String.valueOf(hotelDetail.getHotelId()));

        // The form is stored in the shared manager before RoomListActivity starts, and the request
        // code lets onActivityResult match the reply.
        AgodaOrderManager.getInstance().setAgodaCheckAvailabilityForm(agodaCheckAvailabilityForm);

        Intent intent = new Intent(this, RoomListActivity.class);
        startActivityForResult(intent, ROOM_LIST_REQUEST_CODE);
    }

    public void updateCheckInDateText(LocalDateTime checkinDate) {
        checkInTextView.setText(DateHelper.getShortDateToDisplay(checkinDate));
    }

    public void updateCheckOutText(LocalDateTime checkoutDate) {
        checkoutTextView.setText(DateHelper.getShortDateToDisplay(checkoutDate));
    }

    public void updateNightsText(int nights) {
        // getQuantityString picks the plural form for nights, and String.format then puts the
        // number into it, so 1 and 2 nights can use different wording.
        String nightsText = String.format(getResources().getQuantityString(R.plurals.night_format, nights), nights);
        nightTextView.setText(nightsText);
    }
}
