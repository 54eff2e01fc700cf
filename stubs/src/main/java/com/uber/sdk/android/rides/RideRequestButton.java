// Stand-in for the Uber rides SDK (not served): RideRequestButton, a plain Button that keeps the
// RideParameters set on it; a tap does nothing.
package com.uber.sdk.android.rides;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class RideRequestButton extends Button {
    private RideParameters rideParameters;

    public RideRequestButton(Context context) {
        super(context);
    }

    public RideRequestButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RideRequestButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRideParameters(RideParameters rideParameters) {
        this.rideParameters = rideParameters;
    }

    public RideParameters getRideParameters() {
        return rideParameters;
    }
}
