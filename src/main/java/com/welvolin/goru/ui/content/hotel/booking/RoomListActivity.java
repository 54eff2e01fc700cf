/*
 * Loads room availability for the search form in AgodaOrderManager and shows the rooms in a list,
 * with a loading overlay and a retry view on failure. Choosing a room copies its rate data and the
 * form's guest counts into the shared booking request, then opens AgodaOrderSummaryActivity for a
 * result. A successful booking closes this screen as well with RESULT_OK. A room's detail action
 * opens a popup with its policy text.
 */
package com.welvolin.goru.ui.content.hotel.booking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.welvolin.goru.R;
import com.welvolin.goru.common.manager.AgodaOrderManager;
import com.welvolin.goru.data.model.AgodaAvailabilityResponse;
import com.welvolin.goru.data.model.AgodaBookingRequest;
import com.welvolin.goru.data.model.AgodaCheckAvailabilityForm;
import com.welvolin.goru.data.model.AgodaRoom;
import com.welvolin.goru.data.model.PopupInfo;
import com.welvolin.goru.interactor.entity.hotel.HotelBookingInteractor;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.content.hotel.HotelModule;
import com.welvolin.goru.ui.misc.InfoPopupActivity;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Lists the rooms Agoda offers for the form held by AgodaOrderManager; booking a room fills the
 * shared booking request and opens the order summary.
 */
public class RoomListActivity extends BaseActivity implements RoomListAdapter.OnRoomInteractionListener {
  /**
   * Matched in onActivityResult to recognise the order summary's result.
   */
  public static final int ORDER_SUMMARY_REQUEST_CODE = 0;

  @Bind(R.id.list_room) RecyclerView roomRecyclerView;
  @Bind(R.id.view_loading) View loadingView;
  @Bind(R.id.progress_loading) View progressView;
  @Bind(R.id.view_error) View errorView;

  @Inject HotelBookingInteractor hotelBookingInteractor;

  /**
   * Filled in place and shared with the adapter, so it must be cleared and refilled rather than
   * replaced.
   */
  List<AgodaRoom> rooms = new ArrayList<>();
  RoomListAdapter adapter;
  /**
   * Search id from the last availability response; it is copied into the booking request when a
   * room is chosen.
   */
  String searchId;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_room_list);
    // Requires the hotel detail to be set in AgodaOrderManager before this screen starts.
    setTitle(AgodaOrderManager.getInstance().getHotelDetail().getHotelName());
    roomRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new RoomListAdapter(this, rooms, this);
    roomRecyclerView.setAdapter(adapter);
    loadRooms();
  }

  @Override protected String getScreenName() {
    return "Stay Room List";
  }

  @Override public List<Object> getModules() {
    return Arrays.<Object>asList(new HotelModule());
  }

  private void loadRooms() {
    // Each attempt shows the overlay with its progress and hides any earlier error; a failure
    // leaves the overlay up, hides the progress and shows the error view, whose button calls
    // loadRooms again.
    loadingView.setVisibility(View.VISIBLE);
    progressView.setVisibility(View.VISIBLE);
    errorView.setVisibility(View.INVISIBLE);
    hotelBookingInteractor.checkAvailability(AgodaOrderManager.getInstance().getAgodaCheckAvailabilityForm())
        .subscribeOn(workerScheduler)
        .observeOn(uiScheduler)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(response -> showRooms(response.getData()), throwable -> {
          showMessage(throwable.getMessage());
          errorView.setVisibility(View.VISIBLE);
          progressView.setVisibility(View.GONE);
        });
  }

  private void showRooms(AgodaAvailabilityResponse availability) {
    // The overlay is removed only on success.
    loadingView.setVisibility(View.GONE);
    searchId = availability.getSearchId();
    rooms.clear();
    // A null room list is treated as empty, which ends with the no-room message over an empty
    // list.
    if (availability.getRooms() != null) {
      rooms.addAll(availability.getRooms());
    }
    adapter.notifyDataSetChanged();
    if (rooms.isEmpty()) {
      showMessage(R.string.no_room_available);
    }
  }

  @OnClick(R.id.button_try_again)
  void onTryAgainButtonClicked() {
    loadRooms();
  }

  @Override public void onHotelBookingRequested(AgodaRoom room, int position) {
    AgodaOrderManager agodaOrderManager = AgodaOrderManager.getInstance();
    // Room and request live in the shared manager, so the summary screen reads them without intent
    // extras.
    agodaOrderManager.setRoom(room);
    AgodaCheckAvailabilityForm form = agodaOrderManager.getAgodaCheckAvailabilityForm();
    AgodaBookingRequest request = agodaOrderManager.getAgodaBookingRequest();
    request.setSearchId(searchId);
    request.setCurrency(room.getCurrency());
    request.setRoomLineItemId(room.getLineItemId());
    request.setRoomRateplan(room.getRatePlan());
    request.setRateInclusive(room.getRate().getInclusive());
    request.setRateExclusive(room.getRate().getExclusive());
    request.setRateFees(room.getRate().getFees());
    request.setRateTax(room.getRate().getTax());
    // Form counts are sent as strings, e.g. 2 adults becomes "2".
    request.setRoomAdults(String.valueOf(form.getAdults()));
    request.setRoomChildren(String.valueOf(form.getChildren()));
    request.setRoomCount(String.valueOf(form.getRooms()));
    startActivityForResult(new Intent(this, AgodaOrderSummaryActivity.class), ORDER_SUMMARY_REQUEST_CODE);
  }

  @Override public void onHotelDetailRequested(AgodaRoom room, int position) {
    Intent intent = new Intent(this, InfoPopupActivity.class);
    intent.putExtra(InfoPopupActivity.POPUP_INFO_KEY, Parcels.wrap(new PopupInfo(
        room.getRoom().getHotelRoomTypeName(), room.getPolicyText())));
    startActivity(intent);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A completed booking passes RESULT_OK up and closes this screen; any other result leaves the
    // list open.
    if (requestCode == ORDER_SUMMARY_REQUEST_CODE && resultCode == RESULT_OK) {
      setResult(RESULT_OK);
      finish();
    }
  }
}
