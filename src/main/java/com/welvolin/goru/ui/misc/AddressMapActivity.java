/*
 * Shows one hotel address as a map pin with its name and address text, and offers directions to
 * it. onCreate reads the address from the launching intent, inflates the layout, asks the map
 * fragment for its map and fills the text views. onResume asks for the map again if none has
 * arrived yet. When the asynchronous callback delivers a map, setUpMap places a marker at the
 * address's coordinates and centres the camera there. The directions button builds a maps web link
 * from the same coordinates and opens it through an app chooser.
 */
package com.welvolin.goru.ui.misc;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.welvolin.goru.R;
import com.welvolin.goru.data.model.Address;
import com.welvolin.goru.ui.base.PopupActivity;

import java.util.List;

import org.parceler.Parcels;

public class AddressMapActivity extends PopupActivity {

    /**
     * Intent extra key under which callers must put the Parceler-wrapped Address; onCreate reads
     * it with no fallback.
     */
    public static final String HOTEL_ADDRESS_KEY = "hotel_address";
    private Address hotelAddress;

    @Bind(R.id.text_address_name)
    TextView addressNameTextView;

    @Bind(R.id.text_address)
    TextView addressTextView;

    private GoogleMap map;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setUpMapIfNeeded and initUIComponents, since both of them end up
        // reading hotelAddress.
        hotelAddress = Parcels.unwrap((Parcelable) getIntent().getExtras().get(HOTEL_ADDRESS_KEY));
        setContentView(R.layout.activity_address_map);
        setUpMapIfNeeded();
        initUIComponents();
    }

    @Override
    protected String getScreenName() {
        return "Address Map";
    }

    private void initUIComponents() {
        // Each text is set only when the address and that part of it are non-null; otherwise the
        // view keeps its layout text. Values go through Html.fromHtml, so markup in them is
        // rendered as styled text rather than shown raw.
        if (hotelAddress != null && (hotelAddress.getAddressName() != null)) {
            addressNameTextView.setText(Html.fromHtml(hotelAddress.getAddressName()));
        }
        if (hotelAddress != null && (hotelAddress.getAddressLine1() != null)) {
            addressTextView.setText(Html.fromHtml(hotelAddress.getAddressLine1()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers the case where no map has been delivered yet; once map is set, this call does
        // nothing.
        setUpMapIfNeeded();
    }

    @Override
    public List<Object> getModules() {
        return null;
    }

    private void setUpMapIfNeeded() {
        // The null check stops repeated calls from adding another marker once a map exists.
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

    /**
     * Reads hotelAddress directly, so it relies on onCreate having set a non-null address. Zoom
     * level 15 goes straight into newLatLngZoom, and moveCamera jumps there without animating.
     */
    private void setUpMap() {
        // Add Hotel Location Marker
        map.addMarker(new MarkerOptions()
                .position(new LatLng(hotelAddress.getLatitude(), hotelAddress.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker))
        );

        // Zooming into Hotel Location
        CameraUpdate hotelLocationUpdate =
                CameraUpdateFactory.newLatLngZoom(new LatLng(hotelAddress.getLatitude(),
                        hotelAddress.getLongitude()), 15);
        map.moveCamera(hotelLocationUpdate);
    }

    @OnClick(R.id.button_direction)
    void onDirectionButtonClicked() {
        // For example, latitude 12.5 and longitude 77.25 give daddr=12.5,77.25 as the directions
        // destination, using Java's default double-to-string formatting.
        String uri = "http://maps.google.com/maps?f=d&hl=en&daddr="
                + hotelAddress.getLatitude() + "," + hotelAddress.getLongitude();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // The chooser lets the user pick any app that handles the link. If none can, the exception
        // is caught and a message is shown instead.
        try {
            startActivity(Intent.createChooser(intent, "Select an application"));
        } catch (ActivityNotFoundException ex) {
            showMessage(getString(R.string.google_map_not_installed));
        }
    }
}
