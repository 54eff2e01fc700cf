// Stand-in for Google Play services maps (not served): GoogleMap, the map that a
// SupportMapFragment hands out. Nothing is drawn; the map keeps its markers, camera position and
// listeners. Camera changes take effect at once (animations included) and are told to the camera
// listener on the main thread afterwards. With my-location on, it follows Android's
// LocationManager (last known fix, then GPS/network updates) and tells the
// OnMyLocationChangeListener. Stand-in extras for tests (not in the real library): getMarkers(),
// clickMarker(Marker), clickMap(LatLng).
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private static final int FALLBACK_SIZE_DP = 256;

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), Mercator.MIN_ZOOM, 0f, 0f);
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private boolean myLocationEnabled;
    private Location myLocation;
    private LocationListener locationListener;

    /** Made by SupportMapFragment around its view (whose size the camera uses). */
    GoogleMap(View view) {
        this.view = view;
    }

    // ---- markers

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers::remove);
        markers.add(marker);
        return marker;
    }

    /** The markers now on the map, in the order they were added (stand-in extra). */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /**
     * Plays a tap on the marker (stand-in extra): the click listener is asked first; if it does
     * not consume the tap, the camera centres on the marker.
     */
    public boolean clickMarker(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return true;
        }
        // Only centres here; Play services also opens the marker's info window when the marker has
        // a title.
        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        return false;
    }

    /** Plays a tap on the map away from any marker (stand-in extra). */
    public void clickMap(LatLng point) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    // ---- camera

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, width(), height(), density());
        cameraChanged();
    }

    /**
     * Applied at once here; Play services moves the camera gradually.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    private void cameraChanged() {
        final CameraPosition position = camera;
        handler.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(position);
            }
        });
    }

    /**
     * A view not yet laid out counts as 256 dp square here; in Play services newLatLngBounds
     * before layout throws IllegalStateException.
     */
    private int width() {
        int w = view.getWidth();
        return w > 0 ? w : Math.round(FALLBACK_SIZE_DP * density());
    }

    private int height() {
        int h = view.getHeight();
        return h > 0 ? h : Math.round(FALLBACK_SIZE_DP * density());
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    // ---- listeners and settings

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    // ---- my location

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
        if (listener != null && myLocationEnabled && myLocation != null) {
            final Location location = myLocation;
            handler.post(() -> tellMyLocation(location));
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (enabled) {
            startLocationUpdates();
        } else {
            stopLocationUpdates();
        }
    }

    private void startLocationUpdates() {
        LocationManager manager = locationManager();
        if (manager == null) {
            return;
        }
        Location best = null;
        for (String provider : manager.getAllProviders()) {
            // A missing permission is passed over here; Play services' setMyLocationEnabled throws
            // SecurityException instead.
            try {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            } catch (RuntimeException ignored) {
                // no permission or no such provider: that source gives nothing
            }
        }
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                tellMyLocation(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (manager.getAllProviders().contains(provider)) {
                    manager.requestLocationUpdates(provider, 1000L, 0f, locationListener,
                            Looper.getMainLooper());
                }
            } catch (RuntimeException ignored) {
                // no permission: no updates from this provider
            }
        }
        if (best != null) {
            final Location location = best;
            handler.post(() -> tellMyLocation(location));
        }
    }

    private void stopLocationUpdates() {
        LocationManager manager = locationManager();
        if (manager != null && locationListener != null) {
            manager.removeUpdates(locationListener);
        }
        locationListener = null;
    }

    private void tellMyLocation(Location location) {
        if (!myLocationEnabled) {
            return;
        }
        myLocation = location;
        if (myLocationChangeListener != null) {
            myLocationChangeListener.onMyLocationChange(location);
        }
    }

    private LocationManager locationManager() {
        return (LocationManager) view.getContext().getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    /** Called when the fragment's view goes away: stops location updates. */
    void release() {
        stopLocationUpdates();
        handler.removeCallbacksAndMessages(null);
    }
}
