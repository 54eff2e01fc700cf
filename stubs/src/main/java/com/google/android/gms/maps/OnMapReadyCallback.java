// Stand-in for Google Play services maps (not served): OnMapReadyCallback, told by
// SupportMapFragment.getMapAsync when its GoogleMap is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
