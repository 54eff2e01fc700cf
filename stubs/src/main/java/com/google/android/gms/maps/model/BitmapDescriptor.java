// Stand-in for Google Play services maps (not served): BitmapDescriptor, names a marker image.
// The stand-in map draws nothing, so it carries nothing.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
