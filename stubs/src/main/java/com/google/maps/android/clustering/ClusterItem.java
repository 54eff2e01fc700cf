// Stand-in for the maps utility library's clustering (not served): ClusterItem, anything with a
// position that a ClusterManager can group.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();
}
