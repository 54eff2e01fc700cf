package com.welvolin.goru.common.exception;

import com.google.android.gms.location.LocationSettingsResult;

/**
 * This class is a custom exception to handling error while
 * dealing with location settings / GPS
 */
public class LocationException extends Exception {
    /**
     * Carries the settings result so a caller can act on it after catching.
     */
    private LocationSettingsResult locationSettingsResult;

    /**
     * The settings result is stored as given and may be null.
     */
    public LocationException(String msg, LocationSettingsResult locationSettingsResult) {
        super(msg);
        this.locationSettingsResult = locationSettingsResult;
    }

    public LocationSettingsResult getLocationSettingsResult() {
        return locationSettingsResult;
    }
}
