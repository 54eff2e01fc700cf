/*
 * Shows a deal's outlets as markers on a Google map, with the selected outlet's name, address and
 * phone beside it. onCreate unwraps the DealDetail from the intent and finishes with a message if
 * there are no outlets. Otherwise it requests the map and selects the first outlet. When the map
 * arrives, setUpMap adds one marker per outlet in list order, so marker i and outlet i are the
 * same place, which handleMarkerClick relies on. The directions button opens a maps URL for
 * whichever outlet is currently selected.
 */
package com.welvolin.goru.ui.content.deal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.welvolin.goru.R;
import com.welvolin.goru.data.model.DealDetail;
import com.welvolin.goru.data.model.Outlet;
import com.welvolin.goru.ui.base.PopupActivity;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class OutletMapActivity extends PopupActivity {
    /**
     * Extras key for the Parcels-wrapped DealDetail; onCreate reads it unconditionally, so the
     * launching intent must supply it.
     */
    public static final String OFFER_KEY = "com.starthub.goru.ui.offer.detail.outlet.outletmapactivity.offer_key";

    @Bind(R.id.text_address_name)
    TextView addressNameTextView;

    @Bind(R.id.text_address)
    TextView addressTextView;

    @Bind(R.id.text_outlet_phone)
    TextView phoneTextView;

    private DealDetail dealDetail;
    private GoogleMap map;
    /**
     * The selected outlet. It starts as the first outlet and changes on marker clicks, and it
     * drives both the text views and the directions destination.
     */
    private Outlet currentAddress;

    /**
     * Kept in step with dealDetail.getOutlets(): entry i is the marker for outlet i.
     */
    List<Marker> markerList;

    BitmapDescriptor selectedMarkerBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_outlet_selected);
    BitmapDescriptor markerBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_outlet);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dealDetail = Parcels.unwrap((Parcelable) getIntent().getExtras().get(OFFER_KEY));

        setContentView(R.layout.activity_address_map);

        // With no outlets there is nothing to select or mark, so the screen shows a message and
        // finishes without requesting the map.
        if(dealDetail.getOutlets().size() == 0) {
            showMessage(R.string.store_no_outlets);
            finish();
        } else {
            // The map is requested before initUIComponents sets currentAddress, while setUpMap
            // reads currentAddress for the icons and the camera.
            setUpMapIfNeeded();

            initUIComponents();
        }
    }

    @Override
    protected String getScreenName() {
        return "Outlet Map";
    }

    private void initUIComponents() {
        currentAddress = dealDetail.getOutlets().get(0);
        updateAddressForCurrentAddress();
        setTitle(dealDetail.getTitle());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the map again only while map is still null; once the callback has stored it,
        // this does nothing.
        setUpMapIfNeeded();
    }

    @Override
    public List<Object> getModules() {
        return null;
    }

    private void setUpMapIfNeeded() {
        if (map == null) {
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map))
                    .getMapAsync(googleMap -> {
                        if (googleMap != null) {
                            map = googleMap;
                            setUpMap();
                        }
                    });
        }
    }

    private void setUpMap() {
        markerList = new ArrayList<>();

        for(Outlet hotelAddress : dealDetail.getOutlets()) {
            // This is a reference comparison: only the outlet object identical to currentAddress
            // gets the selected icon, and every other outlet gets the plain one.
            BitmapDescriptor descriptor = hotelAddress == currentAddress ? selectedMarkerBitmapDescriptor : markerBitmapDescriptor;

            Marker marker = map.addMarker(new MarkerOptions()
                            .position(new LatLng(hotelAddress.getLatitude(), hotelAddress.getLongitude()))
                            .title(hotelAddress.getOutletAddress())
                            .icon(descriptor)
            );

            markerList.add(marker);
        }

        // Centres the camera on the selected outlet at zoom level 15.
        CameraUpdate hotelLocationUpdate = CameraUpdateFactory.newLatLngZoom(
                new LatLng(currentAddress.getLatitude(), currentAddress.getLongitude()),
                15);

        map.moveCamera(hotelLocationUpdate);

        map.setOnMarkerClickListener( marker -> handleMarkerClick(marker));
    }

    /**
     * Walks all markers in step with the outlet list. The clicked marker's index selects the
     * outlet and that marker gets the selected icon, while every other marker gets the plain one.
     * Returning false keeps the map's default marker behaviour, which moves the camera to the
     * marker and shows its info window with the address title.
     */
    private boolean handleMarkerClick(Marker clickedMarker) {
        for (int i = 0; i < markerList.size(); i++) {
            Marker marker = markerList.get(i);

            if (marker == clickedMarker) {
                // Index i is valid in the outlets list because setUpMap added exactly one marker
                // per outlet, in the same order.
                currentAddress = dealDetail.getOutlets().get(i);
                marker.setIcon(selectedMarkerBitmapDescriptor);
            } else {
                marker.setIcon(markerBitmapDescriptor);
            }

            updateAddressForCurrentAddress();
        }
        return false;
    }

    private void updateAddressForCurrentAddress() {
        addressNameTextView.setText(currentAddress.getOutletName());
        addressTextView.setText(currentAddress.getOutletAddress());
        phoneTextView.setText(currentAddress.getOutletPhoneNumber());
    }

    @OnClick(R.id.button_direction)
    void onDirectionButtonClicked() {
        // The selected outlet's coordinates become the directions destination; latitude 1.3 and
        // longitude 103.8 give daddr=1.3,103.8.
        String uri = "http://maps.google.com/maps?f=d&hl=en&daddr=" + currentAddress.getLatitude() + "," + currentAddress.getLongitude();

        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));

        try {
            // The chooser lets the user pick any app that handles the URL, and if none can,
            // ActivityNotFoundException leads to the not-installed message.
            startActivity(Intent.createChooser(intent, "Select an application"));
        } catch (ActivityNotFoundException e) {
            showMessage(getString(R.string.google_map_not_installed));
        }
    }
}
