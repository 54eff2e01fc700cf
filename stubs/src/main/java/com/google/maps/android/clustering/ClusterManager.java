// Stand-in for the maps utility library's clustering (not served): ClusterManager keeps the items
// it is given and, on cluster(), groups them by grid cells of CELL_SIZE_DP at the map's current
// zoom. Each group of MIN_CLUSTER_SIZE or more items becomes one marker at the items' mean
// position; smaller groups show one marker per item. Markers are added to and removed from the
// GoogleMap directly, on the caller's (main) thread. Set it as the map's OnMarkerClickListener to
// get item clicks, and call onCameraChange to re-cluster when the zoom changes. getItems()
// (stand-in extra) shows the kept items.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraChangeListener,
        GoogleMap.OnMarkerClickListener {

    private static final int CELL_SIZE_DP = 100;
    /**
     * The library's default renderer needs a larger group than two before it draws a cluster.
     */
    private static final int MIN_CLUSTER_SIZE = 2;

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final GoogleMap map;
    private final List<T> items = new ArrayList<>();
    private final List<Marker> clusterMarkers = new ArrayList<>();
    private final Map<Marker, T> itemByMarker = new HashMap<>();
    private float clusteredZoom = Float.NaN;
    private OnClusterItemClickListener<T> clusterItemClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
    }

    public synchronized void addItem(T item) {
        items.add(item);
    }

    public synchronized void clearItems() {
        items.clear();
    }

    /** The items now kept (stand-in extra). */
    public synchronized List<T> getItems() {
        return new ArrayList<>(items);
    }

    /** Groups the kept items at the map's current zoom and redraws their markers. */
    public void cluster() {
        // Clustering runs synchronously on the calling thread, unlike the library, which clusters
        // in a background task.
        CameraPosition camera = map.getCameraPosition();
        List<T> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(items);
        }
        // The world is 256 * 2^zoom dp wide; the grid cells are CELL_SIZE_DP wide.
        double cellsPerWorld = 256.0 * Math.pow(2.0, camera.zoom) / CELL_SIZE_DP;
        Map<Long, List<T>> cells = new LinkedHashMap<>();
        for (T item : snapshot) {
            LatLng p = item.getPosition();
            long cx = (long) Math.floor(x(p.longitude) * cellsPerWorld);
            long cy = (long) Math.floor(y(p.latitude) * cellsPerWorld);
            Long key = cx * 0x100000000L + cy;
            List<T> cell = cells.get(key);
            if (cell == null) {
                cell = new ArrayList<>();
                cells.put(key, cell);
            }
            cell.add(item);
        }
        for (Marker marker : clusterMarkers) {
            marker.remove();
        }
        for (Marker marker : itemByMarker.keySet()) {
            marker.remove();
        }
        clusterMarkers.clear();
        itemByMarker.clear();
        for (List<T> cell : cells.values()) {
            if (cell.size() >= MIN_CLUSTER_SIZE) {
                double lat = 0;
                double lng = 0;
                for (T item : cell) {
                    lat += item.getPosition().latitude;
                    lng += item.getPosition().longitude;
                }
                // A plain marker with no count icon, unlike the library's default cluster marker.
                clusterMarkers.add(map.addMarker(new MarkerOptions()
                        .position(new LatLng(lat / cell.size(), lng / cell.size()))));
            } else {
                for (T item : cell) {
                    itemByMarker.put(map.addMarker(new MarkerOptions().position(item.getPosition())), item);
                }
            }
        }
        clusteredZoom = camera.zoom;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        if (Float.compare(position.zoom, clusteredZoom) != 0) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        T item = itemByMarker.get(marker);
        return item != null && clusterItemClickListener != null
                && clusterItemClickListener.onClusterItemClick(item);
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        clusterItemClickListener = listener;
    }

    private static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double y(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
