// Stand-in for Google Play services maps (not served): GoogleMap, the map that a
// SupportMapFragment hands out. Nothing is drawn; the map keeps its markers, camera position,
// listeners, UI settings and map type. Camera changes take effect at once (animations included)
// and are told to the camera listeners on the main thread afterwards. With my-location on, it
// follows Android's LocationManager (last known fix, then GPS/network updates) and tells the
// OnMyLocationChangeListener. Stand-in extras for tests (not in the real library): getMarkers(),
// clickMarker(Marker), clickInfoWindow(Marker), clickMap(LatLng).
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
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private static final int FALLBACK_SIZE_DP = 256;

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private int nextMarkerId;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), Mercator.MIN_ZOOM, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private OnCameraChangeListener cameraChangeListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMapClickListener mapClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private boolean myLocationEnabled;
    private Location myLocation;
    private LocationListener locationListener;

    /** Made by SupportMapFragment around its view (whose size the camera and projection use). */
    GoogleMap(View view) {
        this.view = view;
    }

    // ---- markers

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + (nextMarkerId++), options, markers::remove);
        markers.add(marker);
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        for (Marker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
    }

    /** The markers now on the map, in the order they were added (stand-in extra). */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /**
     * Plays a tap on the marker (stand-in extra): the click listener is asked first; if it does
     * not consume the tap, the marker's info window opens and the camera centres on it.
     */
    public boolean clickMarker(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return true;
        }
        for (Marker other : markers) {
            other.hideInfoWindow();
        }
        marker.showInfoWindow();
        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        return false;
    }

    /** Plays a tap on the marker's info window (stand-in extra). */
    public void clickInfoWindow(Marker marker) {
        if (infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    /** Plays a tap on the map away from any marker (stand-in extra). */
    public void clickMap(LatLng point) {
        for (Marker marker : markers) {
            marker.hideInfoWindow();
        }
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

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, final CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            handler.post(callback::onFinish);
        }
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        animateCamera(update, callback);
    }

    public void stopAnimation() {
    }

    public float getMaxZoomLevel() {
        return Mercator.MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return Mercator.MIN_ZOOM;
    }

    public Projection getProjection() {
        return new Projection(camera, width(), height(), density());
    }

    private void cameraChanged() {
        final CameraPosition position = camera;
        handler.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(position);
            }
            if (cameraIdleListener != null) {
                cameraIdleListener.onCameraIdle();
            }
        });
    }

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

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public void setPadding(int left, int top, int right, int bottom) {
    }

    // ---- my location

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
        if (listener != null && myLocationEnabled && myLocation != null) {
            final Location location = myLocation;
            handler.post(() -> tellMyLocation(location));
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public Location getMyLocation() {
        return myLocationEnabled ? myLocation : null;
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
