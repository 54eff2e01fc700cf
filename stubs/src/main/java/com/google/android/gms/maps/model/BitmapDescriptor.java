// Stand-in for Google Play services maps (not served): BitmapDescriptor, names a marker image
// (a drawable resource, a bitmap or a default marker with a hue). Equal descriptors describe the
// same image, so a test can compare a marker's icon with BitmapDescriptorFactory.fromResource(id).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final int resourceId;
    private final Bitmap bitmap;
    private final float hue;

    BitmapDescriptor(int resourceId, Bitmap bitmap, float hue) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
        this.hue = hue;
    }

    /** The drawable resource id, or 0 (stand-in accessor, for tests). */
    public int getResourceId() {
        return resourceId;
    }

    /** The bitmap, or null (stand-in accessor, for tests). */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The default marker's hue, or NaN (stand-in accessor, for tests). */
    public float getHue() {
        return hue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BitmapDescriptor)) {
            return false;
        }
        BitmapDescriptor other = (BitmapDescriptor) o;
        return resourceId == other.resourceId && bitmap == other.bitmap
                && Float.compare(hue, other.hue) == 0;
    }

    @Override
    public int hashCode() {
        return (resourceId * 31 + (bitmap != null ? bitmap.hashCode() : 0)) * 31
                + Float.floatToIntBits(hue);
    }

    @Override
    public String toString() {
        if (resourceId != 0) {
            return "BitmapDescriptor{resource=0x" + Integer.toHexString(resourceId) + "}";
        }
        return bitmap != null ? "BitmapDescriptor{bitmap}" : "BitmapDescriptor{hue=" + hue + "}";
    }
}
