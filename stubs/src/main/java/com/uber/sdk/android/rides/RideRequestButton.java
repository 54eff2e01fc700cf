// Stand-in for the Uber rides SDK (not served): RideRequestButton, a plain Button (inflated from a
// layout); a tap does nothing, so the RideParameters set on it are not kept.
package com.uber.sdk.android.rides;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class RideRequestButton extends Button {
    public RideRequestButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored; the SDK's button requests a ride with them.
     */
    public void setRideParameters(RideParameters rideParameters) {
    }
}
