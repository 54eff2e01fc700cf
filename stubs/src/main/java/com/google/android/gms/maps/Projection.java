// Stand-in for Google Play services maps (not served): Projection, converts between points on the
// map view (px) and LatLng for the camera at the time it was made (flat web-mercator, no tilt or
// bearing).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final double world;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.world = Mercator.worldSize(camera.zoom, density);
    }

    public Point toScreenLocation(LatLng location) {
        double dx = (Mercator.x(location.longitude) - Mercator.x(camera.target.longitude)) * world;
        double dy = (Mercator.y(location.latitude) - Mercator.y(camera.target.latitude)) * world;
        return new Point((int) Math.round(width / 2.0 + dx), (int) Math.round(height / 2.0 + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = Mercator.x(camera.target.longitude) + (point.x - width / 2.0) / world;
        double y = Mercator.y(camera.target.latitude) + (point.y - height / 2.0) / world;
        return Mercator.latLng(x, Math.max(0, Math.min(1, y)));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLngBounds bounds = new LatLngBounds.Builder().include(farLeft).include(farRight)
                .include(nearLeft).include(nearRight).build();
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
