// Stand-in for Google Play services maps (not served): Marker, a marker on a GoogleMap. It keeps
// its position; remove() takes it off its map.
package com.google.android.gms.maps.model;

public final class Marker {
    /** Told when a marker is removed, so its map forgets it (set by the stand-in GoogleMap). */
    public interface RemoveListener {
        void onRemove(Marker marker);
    }

    private final RemoveListener removeListener;
    private final LatLng position;
    private boolean removed;

    public Marker(MarkerOptions options, RemoveListener removeListener) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("no position in MarkerOptions");
        }
        this.removeListener = removeListener;
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
    }

    public void remove() {
        if (!removed) {
            removed = true;
            if (removeListener != null) {
                removeListener.onRemove(this);
            }
        }
    }
}
