package com.welvolin.goru.ui.figo.explore;

import com.garranex.dataxlibrary.model.rest.PlansAndTopUps;

/**
 * Static state shared by the Figo screens (and the background sync): the plan being bought, the
 * provider logo hash, the eligibility and token flags and the fixed DataX account password.
 */
public class Constant {

    /**
     * Password of every Figo account the app creates on DataX.
     */
    public static String PASSWORD = "GoruFigo#2017";

    /**
     * Prefix of the DataX image endpoint; the provider image hash is appended to it.
     */
    public static String IMAGE_API_URL = "https://api.roaming-service.example:8443/data-x/get-image?version=a2.2.0&hash=";

    /**
     * Set by DetailPlanActivity before it opens AddPaymentFigoActivity.
     */
    public static PlansAndTopUps plan;

    /**
     * Appended to IMAGE_API_URL by both plan detail screens to load the provider logo.
     */
    public static String imageHash = "";

    public static boolean needToReloadListMyPlan = false;

    public static boolean isEligibleTelco = false;

    public static boolean isSetToken = false;
}
