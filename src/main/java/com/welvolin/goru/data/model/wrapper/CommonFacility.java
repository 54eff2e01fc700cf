/*
 * Turns fixed facility keys into display entries: each key selects an on icon, an off icon and a
 * label string resource, and a hotel's facility list decides which icon shows. Three static
 * factories build fresh lists for the general facilities, the good-for tags and the two activity
 * options, in the order of their key arrays. Callers construct an entry and then call
 * initAvailibility with the facilities to compare against; until then available is false and the
 * off icon is shown. Matching is a substring test of each facility's lowercased property name
 * against the key.
 */
package com.welvolin.goru.data.model.wrapper;

import com.welvolin.goru.R;
import com.welvolin.goru.data.model.Facility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonFacility {
    /**
     * Key values also serve as search text: initAvailibility looks for them inside lowercased
     * property names, so they are written in lowercase.
     */
    public static final String INTERNET = "free wi-fi in all rooms";
    /**
     * The switch handles this key with the same icons and label as INTERNET, but
     * getCommonFacilityList does not include it.
     */
    public static final String INTERNET_AREA = "wi-fi in public areas";
    public static final String PET = "pet";
    public static final String SPA = "spa";
    public static final String SMOKING_AREA = "smoking area";
    public static final String NON_SMOKING = "non smoking";
    public static final String POOL = "pool";
    public static final String AIR_PORT = "air port";
    public static final String BUSINESS = "business";
    public static final String FITNESS = "fitness";
    public static final String DISABLED_GUESTS = "disabled guests";
    public static final String CHILD_FRIENDLY = "child friendly";
    public static final String CAR_PARK = "car park";
    public static final String NIGHTCLUB = "nightclub";
    public static final String RESTAURANT = "restaurant";


    /**
     * Key from the constants or factory arrays; the constructor uses it to choose resources, and
     * it is kept for the availability match.
     */
    String facilityKey;
    /**
     * Drawable ids chosen by the switch; both stay 0 if the key has no case.
     */
    int enabledImageResId;
    int disabledImageResId;
    /**
     * Holds a string resource id, not text; callers resolve it against resources.
     */
    int facilityName;
    /**
     * False by default and set only by initAvailibility; selects which icon
     * getImageResourceToDisplay returns.
     */
    boolean available;

    /**
     * Resources are fixed at construction; a null key makes the switch on the string throw
     * NullPointerException.
     */
    public CommonFacility(String facilityKey) {
        this.facilityKey = facilityKey;
        initImageResourceAndName(facilityKey);
    }

    /**
     * Builds new entries on every call, so availability set on one list does not carry over to the
     * next. The array order is the display order, with fourteen keys in all, leaving out
     * INTERNET_AREA.
     */
    public static List<CommonFacility> getCommonFacilityList(){
        List<String> commonFacilityList = Arrays.asList(new String[]{
                INTERNET,
                DISABLED_GUESTS,
                POOL,
                AIR_PORT,
                FITNESS,
                SMOKING_AREA,
                CAR_PARK,
                PET,
                SPA,
                NIGHTCLUB,
                CHILD_FRIENDLY,
                BUSINESS,
                RESTAURANT,
                NON_SMOKING});

        List<CommonFacility> commonFacilities = new ArrayList<>();
        for(String commonFacilityKey: commonFacilityList){
            commonFacilities.add(new CommonFacility(commonFacilityKey));
        }
        return commonFacilities;
    }

    /**
     * Keys here are literal strings with underscores, twelve in all, and they reach
     * initImageResourceAndName through the constructor as the constants do. As match text they
     * only find property names that contain the same underscored words.
     */
    public static List<CommonFacility> getGoodForList(){
        List<String> goodForKeys = Arrays.asList(new String[]{
                "al_fresco",
                "business_meetings",
                "casual_dining",
                "city_views",
                "drinks",
                "fine_dining",
                "kid_friendly",
                "large_parties",
                "pet_friendly",
                "private_functions",
                "quiet_dinner",
                "romantic_dates"});

        List<CommonFacility> commonFacilities = new ArrayList<>();
        for(String commonFacilityKey: goodForKeys){

            commonFacilities.add(new CommonFacility(commonFacilityKey));
        }
        return commonFacilities;
    }

    /**
     * Only two keys, each mapped to the car or walking icon and to the hotel_pickup or
     * make_your_own_way label.
     */
    public static List<CommonFacility> getActivityList(){
        List<String> activityKeys = Arrays.asList(new String[]{
                "pickup",
                "myow"});

        List<CommonFacility> activities = new ArrayList<>();
        for(String commonFacilityKey: activityKeys){
            activities.add(new CommonFacility(commonFacilityKey));
        }
        return activities;
    }

    /**
     * Sets all three resource fields for each known key in one place. A key without a case leaves
     * the fields at 0, so an entry built from an unknown key has no usable icon or label id.
     */
    private void initImageResourceAndName(String facilityKey) {
        switch (facilityKey) {
            case INTERNET:
                enabledImageResId = R.drawable.internet_on;
                disabledImageResId = R.drawable.internet_off;
                facilityName = R.string.internet;
                break;
            // Shares INTERNET's icons and label, so the two keys look the same on screen.
            case INTERNET_AREA:
                enabledImageResId = R.drawable.internet_on;
                disabledImageResId = R.drawable.internet_off;
                facilityName = R.string.internet;
                break;
            case PET:
                enabledImageResId = R.drawable.pets_allowed_on;
                disabledImageResId = R.drawable.pets_allowed_off;
                facilityName = R.string.pet_allowed;
                break;
            case SPA:
                enabledImageResId = R.drawable.spa_sauna_on;
                disabledImageResId = R.drawable.spa_sauna_off;
                facilityName = R.string.spa_sauna;
                break;
            case SMOKING_AREA:
                enabledImageResId = R.drawable.smoking_area_on;
                disabledImageResId = R.drawable.smoking_area_off;
                facilityName = R.string.smoking_area;
                break;
            case NON_SMOKING:
                enabledImageResId = R.drawable.non_smoking_rooms_on;
                disabledImageResId = R.drawable.non_smoking_rooms_off;
                facilityName = R.string.non_smoking_rooms;
                break;
            case POOL:
                enabledImageResId = R.drawable.swimming_pool_on;
                disabledImageResId = R.drawable.swimming_pool_off;
                facilityName = R.string.swimming_pool;
                break;
            case AIR_PORT:
                enabledImageResId = R.drawable.airport_transfer_on;
                disabledImageResId = R.drawable.airport_transfer_off;
                facilityName = R.string.airport_transfer;
                break;
            case BUSINESS:
                enabledImageResId = R.drawable.business_facilities_on;
                disabledImageResId = R.drawable.business_facilities_off;
                facilityName = R.string.business_facilities;
                break;
            case FITNESS:
                enabledImageResId = R.drawable.gym_fitness_on;
                disabledImageResId = R.drawable.gym_fitness_off;
                facilityName = R.string.gym_fitness;
                break;
            case DISABLED_GUESTS:
                enabledImageResId = R.drawable.facilities_for_disabled_guests_on;
                disabledImageResId = R.drawable.facilities_for_disabled_guests_off;
                facilityName = R.string.facilities_for_disabled_guests;
                break;
            case CHILD_FRIENDLY:
                enabledImageResId = R.drawable.family_child_friendly_on;
                disabledImageResId = R.drawable.family_child_friendly_off;
                facilityName = R.string.family_child_friendly;
                break;
            case CAR_PARK:
                enabledImageResId = R.drawable.car_park_on;
                disabledImageResId = R.drawable.car_park_off;
                facilityName = R.string.car_park;
                break;
            case NIGHTCLUB:
                enabledImageResId = R.drawable.nightclub_on;
                disabledImageResId = R.drawable.nightclub_off;
                facilityName = R.string.nightclub;
                break;
            case RESTAURANT:
                enabledImageResId = R.drawable.restaurant_on;
                disabledImageResId = R.drawable.restaurant_off;
                facilityName = R.string.restaurant;
                break;

            // From here the cases serve getGoodForList and getActivityList, keyed by string
            // literals instead of constants.
            case "al_fresco":
                enabledImageResId = R.drawable.al_fresco_on;
                disabledImageResId = R.drawable.al_fresco_off;
                facilityName = R.string.al_fresco;
                break;
            case "business_meetings":
                enabledImageResId = R.drawable.business_meetings_on;
                disabledImageResId = R.drawable.business_meetings_off;
                facilityName = R.string.business_meetings;
                break;
            case "casual_dining":
                enabledImageResId = R.drawable.casual_dining_on;
                disabledImageResId = R.drawable.casual_dining_off;
                facilityName = R.string.casual_dining;
                break;
            case "city_views":
                enabledImageResId = R.drawable.city_views_on;
                disabledImageResId = R.drawable.city_views_off;
                facilityName = R.string.city_views;
                break;
            case "drinks":
                enabledImageResId = R.drawable.drinks_on;
                disabledImageResId = R.drawable.drinks_off;
                facilityName = R.string.drinks;
                break;
            case "fine_dining":
                enabledImageResId = R.drawable.fine_dining_on;
                disabledImageResId = R.drawable.fine_dining_off;
                facilityName = R.string.fine_dining;
                break;
            case "kid_friendly":
                enabledImageResId = R.drawable.kid_friendly_on;
                disabledImageResId = R.drawable.kid_friendly_off;
                facilityName = R.string.kid_friendly;
                break;
            case "large_parties":
                enabledImageResId = R.drawable.large_parties_on;
                disabledImageResId = R.drawable.large_parties_off;
                facilityName = R.string.large_parties;
                break;
            case "pet_friendly":
                enabledImageResId = R.drawable.pet_friendly_on;
                disabledImageResId = R.drawable.pet_friendly_off;
                facilityName = R.string.pet_friendly;
                break;
            case "private_functions":
                enabledImageResId = R.drawable.private_functions_on;
                disabledImageResId = R.drawable.private_functions_off;
                facilityName = R.string.private_functions;
                break;
            case "quiet_dinner":
                enabledImageResId = R.drawable.quiet_dinner_on;
                disabledImageResId = R.drawable.quiet_dinner_off;
                facilityName = R.string.quiet_dinner;
                break;
            case "romantic_dates":
                enabledImageResId = R.drawable.romantic_dates_on;
                disabledImageResId = R.drawable.romantic_dates_off;
                facilityName = R.string.romantic_dates;
                break;
            case "pickup":
                enabledImageResId = R.drawable.ic_car_active;
                disabledImageResId = R.drawable.ic_car_inactive;
                facilityName = R.string.hotel_pickup;
                break;
            case "myow":
                enabledImageResId = R.drawable.ic_walk_active;
                disabledImageResId = R.drawable.ic_walk_inactive;
                facilityName = R.string.make_your_own_way;
                break;
        }
    }


    /**
     * Returns the on icon when available is true and the off icon otherwise; before
     * initAvailibility runs this is always the off icon.
     */
    public int getImageResourceToDisplay() {
        return available ? enabledImageResId : disabledImageResId;
    }

    /**
     * Scans the facilities in order and stops at the first property name whose lowercase form
     * contains facilityKey. For example, with key pool and property name Outdoor Swimming Pool,
     * the lowercase form outdoor swimming pool contains pool, so available becomes true. An empty
     * list, or no match, sets available to false, so a second call with other facilities replaces
     * the earlier result rather than adding to it.
     */
    public void initAvailibility(List<Facility> hotelFacilities) {
        for (Facility hotelFacility : hotelFacilities) {
            if (hotelFacility.getPropertyName().toLowerCase().contains(facilityKey)) {
                available = true;
                return;
            }
        }
        available = false;
    }

    /**
     * Returns the string resource id set by the switch or by setFacilityName, not the text.
     */
    public int getName() {
        return facilityName;
    }

    /**
     * Replaces the label chosen at construction; the icons and the match key stay as they were.
     */
    public void setFacilityName(int facilityName) {
        this.facilityName = facilityName;
    }

    /**
     * Same flag that chooses the icon; it reflects only the latest initAvailibility call.
     */
    public boolean isAvailable() {
        return available;
    }
}
