// Stand-in for the Uber rides SDK (not served): RideParameters, pickup and drop-off of a ride
// request. The stand-in button does nothing with them, so they are not kept.
package com.uber.sdk.android.rides;

public class RideParameters {
    RideParameters() {
    }

    public static class Builder {
        public Builder setPickupLocation(Double latitude, Double longitude, String nickname, String address) {
            // Ignored here; the SDK keeps the location.
            return this;
        }

        public Builder setDropoffLocation(Double latitude, Double longitude, String nickname, String address) {
            return this;
        }

        public RideParameters build() {
            return new RideParameters();
        }
    }
}
