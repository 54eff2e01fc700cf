// Stand-in for the maps utility library's clustering (not served): ClusterManager keeps the items
// it is given and, on cluster(), groups them by grid cells of CELL_SIZE_DP at the map's current
// zoom. Each group of MIN_CLUSTER_SIZE or more items becomes one marker (default marker, azure,
// titled with the count) at the items' mean position; smaller groups show one default marker per
// item. Markers are added to and removed from the GoogleMap directly, on the caller's (main)
// thread. Set it as the map's OnCameraChangeListener (or call onCameraChange) to re-cluster when
// the zoom changes, and as its OnMarkerClickListener / OnInfoWindowClickListener to get item and
// cluster clicks. getClusters() (stand-in extra) shows the current grouping.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraChangeListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    public static final int CELL_SIZE_DP = 100;
    public static final int MIN_CLUSTER_SIZE = 2;

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public interface OnClusterInfoWindowClickListener<T extends ClusterItem> {
        void onClusterInfoWindowClick(Cluster<T> cluster);
    }

    public interface OnClusterItemInfoWindowClickListener<T extends ClusterItem> {
        void onClusterItemInfoWindowClick(T item);
    }

    private final Context context;
    private final GoogleMap map;
    private final List<T> items = new ArrayList<>();
    private final List<Cluster<T>> clusters = new ArrayList<>();
    private final Map<Marker, Cluster<T>> clusterByMarker = new HashMap<>();
    private final Map<Marker, T> itemByMarker = new HashMap<>();
    private float clusteredZoom = Float.NaN;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> clusterItemClickListener;
    private OnClusterInfoWindowClickListener<T> clusterInfoWindowClickListener;
    private OnClusterItemInfoWindowClickListener<T> clusterItemInfoWindowClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.context = context;
        this.map = map;
    }

    public synchronized void addItem(T item) {
        items.add(item);
    }

    public synchronized void addItems(Collection<T> newItems) {
        items.addAll(newItems);
    }

    public synchronized void removeItem(T item) {
        items.remove(item);
    }

    public synchronized void clearItems() {
        items.clear();
    }

    /** The items now kept (stand-in extra). */
    public synchronized List<T> getItems() {
        return new ArrayList<>(items);
    }

    /** The groups made by the last cluster() (stand-in extra). */
    public synchronized List<Cluster<T>> getClusters() {
        return new ArrayList<>(clusters);
    }

    /** Groups the kept items at the map's current zoom and redraws their markers. */
    public void cluster() {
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
        for (Marker marker : new ArrayList<>(clusterByMarker.keySet())) {
            marker.remove();
        }
        for (Marker marker : new ArrayList<>(itemByMarker.keySet())) {
            marker.remove();
        }
        clusterByMarker.clear();
        itemByMarker.clear();
        List<Cluster<T>> made = new ArrayList<>();
        for (List<T> cell : cells.values()) {
            if (cell.size() >= MIN_CLUSTER_SIZE) {
                StaticCluster<T> cluster = new StaticCluster<>(cell);
                made.add(cluster);
                Marker marker = map.addMarker(new MarkerOptions().position(cluster.getPosition())
                        .title(String.valueOf(cluster.getSize()))
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
                clusterByMarker.put(marker, cluster);
            } else {
                for (T item : cell) {
                    made.add(new StaticCluster<>(Collections.singletonList(item)));
                    Marker marker = map.addMarker(new MarkerOptions().position(item.getPosition())
                            .icon(BitmapDescriptorFactory.defaultMarker()));
                    itemByMarker.put(marker, item);
                }
            }
        }
        synchronized (this) {
            clusters.clear();
            clusters.addAll(made);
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
        if (item != null) {
            return clusterItemClickListener != null && clusterItemClickListener.onClusterItemClick(item);
        }
        Cluster<T> cluster = clusterByMarker.get(marker);
        if (cluster != null) {
            return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
        }
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        T item = itemByMarker.get(marker);
        if (item != null && clusterItemInfoWindowClickListener != null) {
            clusterItemInfoWindowClickListener.onClusterItemInfoWindowClick(item);
            return;
        }
        Cluster<T> cluster = clusterByMarker.get(marker);
        if (cluster != null && clusterInfoWindowClickListener != null) {
            clusterInfoWindowClickListener.onClusterInfoWindowClick(cluster);
        }
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        clusterItemClickListener = listener;
    }

    public void setOnClusterInfoWindowClickListener(OnClusterInfoWindowClickListener<T> listener) {
        clusterInfoWindowClickListener = listener;
    }

    public void setOnClusterItemInfoWindowClickListener(OnClusterItemInfoWindowClickListener<T> listener) {
        clusterItemInfoWindowClickListener = listener;
    }

    private static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double y(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static final class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final List<T> members;
        private final LatLng position;

        StaticCluster(List<T> members) {
            this.members = Collections.unmodifiableList(new ArrayList<>(members));
            double lat = 0;
            double lng = 0;
            for (T item : members) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            this.position = new LatLng(lat / members.size(), lng / members.size());
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return members;
        }

        @Override
        public int getSize() {
            return members.size();
        }

        @Override
        public String toString() {
            return "Cluster{" + members.size() + " at " + position + "}";
        }
    }
}
