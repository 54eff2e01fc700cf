// Stand-in for Google Play services maps (not served): BitmapDescriptorFactory, makes marker
// images. Usable before any map exists.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /**
     * Play services throws here until the maps library is initialized.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
