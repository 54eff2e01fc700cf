// Stand-in for Google Play services maps (not served): CameraUpdate, a change of camera made by
// CameraUpdateFactory and applied by GoogleMap.moveCamera/animateCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Transform {
        CameraPosition apply(CameraPosition current, int width, int height, float density);
    }

    private final Transform transform;

    CameraUpdate(Transform transform) {
        this.transform = transform;
    }

    CameraPosition apply(CameraPosition current, int width, int height, float density) {
        return transform.apply(current, width, height, density);
    }
}
