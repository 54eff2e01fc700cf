// Stand-in for ReactiveLocationProvider (not served): location as RxJava 1 Observables, from
// Android's LocationManager (no Play services):
//  - getLastKnownLocation(): the newest last-known fix of all providers, then completes (empty
//    when there is none);
//  - getUpdatedLocation(request): fixes from the providers the request's priority calls for
//    (high accuracy: GPS and network; balanced/low power: network, else GPS; no power: passive),
//    delivered on the main looper, ending after request.getNumUpdates() fixes; unsubscribing
//    removes the updates;
//  - checkLocationSettings(request): SUCCESS when a provider that every request can use is
//    enabled, else RESOLUTION_REQUIRED;
//  - addGeofences(pendingIntent, request): registers with LocationServices.GeofencingApi (the
//    stand-in GeofenceRegistry) and emits its Status.
// Missing permission shows up as the Observable's error (SecurityException).
package pl.charmas.android.reactivelocation;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public class ReactiveLocationProvider {
    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Observable<Location> getLastKnownLocation() {
        return Observable.create(new Observable.OnSubscribe<Location>() {
            @Override
            public void call(Subscriber<? super Location> subscriber) {
                try {
                    LocationManager manager = locationManager();
                    Location best = null;
                    for (String provider : manager.getAllProviders()) {
                        Location last = manager.getLastKnownLocation(provider);
                        if (last != null && (best == null || last.getTime() > best.getTime())) {
                            best = last;
                        }
                    }
                    if (best != null && !subscriber.isUnsubscribed()) {
                        subscriber.onNext(best);
                    }
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onCompleted();
                    }
                } catch (RuntimeException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    public Observable<Location> getUpdatedLocation(final LocationRequest request) {
        return Observable.create(new Observable.OnSubscribe<Location>() {
            @Override
            public void call(final Subscriber<? super Location> subscriber) {
                final LocationManager manager = locationManager();
                final AtomicInteger left = new AtomicInteger(request.getNumUpdates());
                final LocationListener listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        if (subscriber.isUnsubscribed() || left.get() <= 0) {
                            return;
                        }
                        subscriber.onNext(location);
                        if (left.decrementAndGet() == 0) {
                            manager.removeUpdates(this);
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };
                subscriber.add(Subscriptions.create(() -> manager.removeUpdates(listener)));
                try {
                    List<String> providers = providersFor(manager, request);
                    for (String provider : providers) {
                        // Only the request's interval is passed on; its fastest interval, smallest
                        // displacement and expiration are not applied, unlike the fused provider
                        // the real library uses.
                        manager.requestLocationUpdates(provider, request.getInterval(), 0f, listener,
                                Looper.getMainLooper());
                    }
                } catch (RuntimeException e) {
                    manager.removeUpdates(listener);
                    subscriber.onError(e);
                }
            }
        });
    }

    public Observable<LocationSettingsResult> checkLocationSettings(final LocationSettingsRequest request) {
        return Observable.fromCallable(() -> {
            LocationManager manager = locationManager();
            boolean satisfied = true;
            for (LocationRequest locationRequest : request.getLocationRequests()) {
                boolean any = false;
                for (String provider : providersFor(manager, locationRequest)) {
                    if (LocationManager.PASSIVE_PROVIDER.equals(provider) || manager.isProviderEnabled(provider)) {
                        any = true;
                    }
                }
                satisfied &= any;
            }
            if (satisfied) {
                return new LocationSettingsResult(new Status(LocationSettingsStatusCodes.SUCCESS));
            }
            // This status carries no resolution PendingIntent, so there is no settings dialog to
            // start from it, unlike the real check, which supplies one when resolution is
            // required.
            return new LocationSettingsResult(new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED));
        });
    }

    public Observable<Status> addGeofences(final PendingIntent geofenceTransitionPendingIntent,
                                           final GeofencingRequest request) {
        return Observable.fromCallable(() -> {
            Status status = LocationServices.GeofencingApi
                    .addGeofences(null, request, geofenceTransitionPendingIntent).await();
            if (status.getStatusCode() != CommonStatusCodes.SUCCESS) {
                throw new IllegalStateException("Error while adding geofences: " + status.getStatusCode());
            }
            return status;
        });
    }

    /** The providers that serve a request of this priority and exist on the device. */
    private static List<String> providersFor(LocationManager manager, LocationRequest request) {
        List<String> all = manager.getAllProviders();
        List<String> wanted;
        switch (request.getPriority()) {
            case LocationRequest.PRIORITY_HIGH_ACCURACY:
                wanted = java.util.Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER);
                break;
            case LocationRequest.PRIORITY_NO_POWER:
                wanted = Collections.singletonList(LocationManager.PASSIVE_PROVIDER);
                break;
            default:
                wanted = all.contains(LocationManager.NETWORK_PROVIDER)
                        ? Collections.singletonList(LocationManager.NETWORK_PROVIDER)
                        : Collections.singletonList(LocationManager.GPS_PROVIDER);
                break;
        }
        List<String> result = new ArrayList<>();
        for (String provider : wanted) {
            if (all.contains(provider)) {
                result.add(provider);
            }
        }
        return result;
    }
}
