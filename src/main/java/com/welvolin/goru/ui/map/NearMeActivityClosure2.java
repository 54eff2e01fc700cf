/*
 * Turns the activity's map camera into a stream. Subscribing installs a camera-change listener,
 * emits the current position at once, and reports the given location's coordinates as the map
 * centre.
 */
package com.welvolin.goru.ui.map;

import android.location.Location;

import com.google.android.gms.maps.model.CameraPosition;

import rx.Observable;
import rx.Subscriber;

// Emits the map's camera positions and keeps the cluster manager in step with camera changes.
class NearMeActivityClosure2 implements Observable.OnSubscribe<CameraPosition> {
    final NearMeActivity activity;
    final Location location;

    NearMeActivityClosure2(NearMeActivity activity, Location location) {
        this.activity = activity;
        this.location = location;
    }

    @Override
    public void call(Subscriber<? super CameraPosition> subscriber) {
        this.activity.mMap.setOnCameraChangeListener(cameraPosition -> {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(cameraPosition);
            }
            // Runs even after the subscriber has unsubscribed, so clustering keeps following the
            // camera.
            this.activity.clusterManager.onCameraChange(cameraPosition);
        });
        // Emits the present position so a subscriber gets a value before the first camera move.
        subscriber.onNext(this.activity.mMap.getCameraPosition());
        this.activity.onMapCenterLocationChanged(this.location.getLatitude(), this.location.getLongitude());
    }
}
