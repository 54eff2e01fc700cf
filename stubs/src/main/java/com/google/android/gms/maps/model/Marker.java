// Stand-in for Google Play services maps (not served): Marker, a marker on a GoogleMap. It keeps
// what it was made with and what is set on it later; remove() takes it off its map.
package com.google.android.gms.maps.model;

public final class Marker {
    /** Told when a marker is removed, so its map forgets it (set by the stand-in GoogleMap). */
    public interface RemoveListener {
        void onRemove(Marker marker);
    }

    private final String id;
    private final RemoveListener removeListener;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private boolean visible;
    private float alpha;
    private boolean infoWindowShown;
    private Object tag;
    private boolean removed;

    public Marker(String id, MarkerOptions options, RemoveListener removeListener) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("no position in MarkerOptions");
        }
        this.id = id;
        this.removeListener = removeListener;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon() != null ? options.getIcon() : BitmapDescriptorFactory.defaultMarker();
        this.visible = options.isVisible();
        this.alpha = options.getAlpha();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** The marker's current image (stand-in accessor, for tests). */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            infoWindowShown = false;
            if (removeListener != null) {
                removeListener.onRemove(this);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Marker && id.equals(((Marker) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "Marker{" + id + ", " + position + (title != null ? ", " + title : "") + "}";
    }
}
