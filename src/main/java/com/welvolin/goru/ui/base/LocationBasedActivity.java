/*
 * Gives screens the device location. On each resume it makes sure location permission is granted
 * and checks the location settings. It then pushes each fix, or one failure, into
 * locationPublishSubject for subclasses to observe. Dagger fills the request, provider and
 * location-stream fields before onResume uses them.
 */
package com.welvolin.goru.ui.base;

import android.Manifest;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.welvolin.goru.common.exception.LocationException;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.subjects.PublishSubject;

public abstract class LocationBasedActivity extends BaseActivity {

    @Inject
    LocationRequest locationRequest;

    @Inject
    ReactiveLocationProvider reactiveLocationProvider;

    @Inject
    Observable<Location> locationObservable;

    /**
     * PublishSubject holds no past value, so a subscriber added after a location is emitted misses
     * it. After an error, the next resume starts a fresh subject for the screen to subscribe to.
     */
    protected PublishSubject<Location> locationPublishSubject = PublishSubject.create();

    @Override
    protected void onResume() {
        super.onResume();
        // A subject that has received onError emits nothing more, so it is replaced here; anyone
        // still holding the old subject has to subscribe to the new field value.
        if (locationPublishSubject.hasThrowable()) {
            locationPublishSubject = PublishSubject.create();
        }
        // Without fine permission, both fine and coarse are requested first, and each result the
        // request emits then starts a location lookup.
        if (!RxPermissions.getInstance(this).isGranted(Manifest.permission
                .ACCESS_FINE_LOCATION)) {
            RxPermissions.getInstance(this).request(Manifest.permission
                    .ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .flatMap(aBoolean -> currentLocation())
                    .subscribeOn(workerScheduler)
                    .observeOn(uiScheduler)
                    .compose(this.<Location>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(location -> locationPublishSubject.onNext(location), throwable -> locationPublishSubject.onError(new Exception
                            ("Unable to get current location")));
        } else {
            // Both branches stay subscribed until DESTROY rather than PAUSE. A lookup from an
            // earlier resume can therefore still be feeding the subject when a new one starts. Any
            // error, a timeout included, reaches the subject as one generic Exception.
            currentLocation().subscribeOn(workerScheduler)
                    .observeOn(uiScheduler)
                    .compose(this.<Location>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(location -> locationPublishSubject.onNext(location), throwable -> locationPublishSubject.onError(new Exception
                            ("Unable to get current location")));
        }

    }

    protected Observable<Location> currentLocation() {
        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)
                .build();
        // Only a SUCCESS status code switches to the injected location stream; every other code
        // becomes a LocationException carrying the settings result. The timeout wraps the whole
        // chain, so the first fix must arrive within 2 seconds of subscribing and each later fix
        // within 2 seconds of the one before.
        return reactiveLocationProvider.checkLocationSettings(locationSettingsRequest).flatMap
                (locationSettingsResult -> locationSettingsResult.getStatus()
                        .getStatusCode() == LocationSettingsStatusCodes.SUCCESS ?
                        locationObservable : Observable.error(new LocationException(
                        "Unable to get current location", locationSettingsResult))).timeout(2, TimeUnit
                .SECONDS);
    }

    /**
     * The base answer is false; subclasses can override it.
     */
    protected boolean locationRequired(){
        return false;
    }
}
