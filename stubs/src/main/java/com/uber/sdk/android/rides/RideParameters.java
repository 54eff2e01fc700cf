// Stand-in for the Uber rides SDK (not served): RideParameters, pickup and drop-off of a ride
// request (coordinates, nickname, address).
package com.uber.sdk.android.rides;

public class RideParameters {
    private final Double pickupLatitude;
    private final Double pickupLongitude;
    private final String pickupNickname;
    private final String pickupAddress;
    private final Double dropoffLatitude;
    private final Double dropoffLongitude;
    private final String dropoffNickname;
    private final String dropoffAddress;

    RideParameters(Builder b) {
        pickupLatitude = b.pickupLatitude;
        pickupLongitude = b.pickupLongitude;
        pickupNickname = b.pickupNickname;
        pickupAddress = b.pickupAddress;
        dropoffLatitude = b.dropoffLatitude;
        dropoffLongitude = b.dropoffLongitude;
        dropoffNickname = b.dropoffNickname;
        dropoffAddress = b.dropoffAddress;
    }

    public Double getPickupLatitude() {
        return pickupLatitude;
    }

    public Double getPickupLongitude() {
        return pickupLongitude;
    }

    public String getPickupNickname() {
        return pickupNickname;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public Double getDropoffLatitude() {
        return dropoffLatitude;
    }

    public Double getDropoffLongitude() {
        return dropoffLongitude;
    }

    public String getDropoffNickname() {
        return dropoffNickname;
    }

    public String getDropoffAddress() {
        return dropoffAddress;
    }

    public static class Builder {
        private Double pickupLatitude;
        private Double pickupLongitude;
        private String pickupNickname;
        private String pickupAddress;
        private Double dropoffLatitude;
        private Double dropoffLongitude;
        private String dropoffNickname;
        private String dropoffAddress;

        public Builder setPickupLocation(Double latitude, Double longitude, String nickname, String address) {
            pickupLatitude = latitude;
            pickupLongitude = longitude;
            pickupNickname = nickname;
            pickupAddress = address;
            return this;
        }

        public Builder setDropoffLocation(Double latitude, Double longitude, String nickname, String address) {
            dropoffLatitude = latitude;
            dropoffLongitude = longitude;
            dropoffNickname = nickname;
            dropoffAddress = address;
            return this;
        }

        public RideParameters build() {
            return new RideParameters(this);
        }
    }
}
