// Stand-in for RxPermissions (not served): runtime permission state as RxJava 1 values. The grant
// state comes from the Context's checkSelfPermission (below API 23 everything is granted). There
// is no system dialog: request(...) emits, when subscribed, whether all the permissions are
// granted now (grant them beforehand, e.g. in a test, for true).
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import rx.Observable;

public class RxPermissions {
    private static RxPermissions instance;

    private final Context context;

    RxPermissions(Context context) {
        this.context = context;
    }

    public static synchronized RxPermissions getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new RxPermissions(app);
        }
        return instance;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < 23
                || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        // Shows no dialog; the library asks the user for each permission not yet granted.
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    return false;
                }
            }
            return true;
        });
    }
}
