/*
 * Cluster item click listener bound to one NearMeActivity. The clicked ClusterItem is cast to
 * EntityClusterItem and given to the activity's _lambda$onMapReady$4, and that method's boolean is
 * returned to the ClusterManager as the click result. Items of any other ClusterItem type fail the
 * cast.
 */
package com.welvolin.goru.ui.map;

import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

final class NearMeActivityLambda5 implements ClusterManager.OnClusterItemClickListener {
    private final NearMeActivity activity;

    private NearMeActivityLambda5(NearMeActivity activity) {
        this.activity = activity;
    }

    private static ClusterManager.OnClusterItemClickListener get$Lambda(NearMeActivity activity) {
        return new NearMeActivityLambda5(activity);
    }

    public static ClusterManager.OnClusterItemClickListener lambdaFactory$(NearMeActivity activity) {
        return new NearMeActivityLambda5(activity);
    }

    @Override
    public boolean onClusterItemClick(ClusterItem item) {
        return this.activity._lambda$onMapReady$4((EntityClusterItem) item);
    }
}
