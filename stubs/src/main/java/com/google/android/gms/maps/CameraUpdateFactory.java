// Stand-in for Google Play services maps (not served): CameraUpdateFactory, makes camera changes
// (zoom in/out, go to a point, fit bounds). Zoom stays within 2..21.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Camera changes are built here with no setup, unlike the real factory, which throws until the
 * Maps library has been initialized.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1f);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1f);
    }

    private static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate((c, w, h, d) ->
                new CameraPosition(c.target, Mercator.clampZoom(c.zoom + amount), c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(latLng, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((c, w, h, d) ->
                new CameraPosition(latLng, Mercator.clampZoom(zoom), c.tilt, c.bearing));
    }

    /** Fits the bounds into the map view, less the padding (px) on each side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((c, w, h, d) -> fit(bounds, w, h, padding, d));
    }

    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding,
                                      float density) {
        double spanX = Mercator.x(bounds.northeast.longitude) - Mercator.x(bounds.southwest.longitude);
        double spanY = Mercator.y(bounds.southwest.latitude) - Mercator.y(bounds.northeast.latitude);
        double boxW = Math.max(1, width - 2 * padding);
        double boxH = Math.max(1, height - 2 * padding);
        double zoomX = spanX > 0 ? log2(boxW / (spanX * 256.0 * density)) : Mercator.MAX_ZOOM;
        double zoomY = spanY > 0 ? log2(boxH / (spanY * 256.0 * density)) : Mercator.MAX_ZOOM;
        float zoom = Mercator.clampZoom((float) Math.min(zoomX, zoomY));
        double cx = (Mercator.x(bounds.southwest.longitude) + Mercator.x(bounds.northeast.longitude)) / 2;
        double cy = (Mercator.y(bounds.southwest.latitude) + Mercator.y(bounds.northeast.latitude)) / 2;
        return new CameraPosition(Mercator.latLng(cx, cy), zoom, 0f, 0f);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2.0);
    }
}
