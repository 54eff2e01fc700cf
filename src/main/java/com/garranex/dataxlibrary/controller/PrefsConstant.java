/*
 * Holds two string key constants, implicitly final because they are interface fields.
 */
package com.garranex.dataxlibrary.controller;

public interface PrefsConstant {
	public static String OTP_VERIFY_STATUS = "otp_verify_status";
	public static String FIRST_LAUNCH = "first_launch";

}
