/*
 * Turns a content item into an Intent for the detail screen that matches its type, with the id
 * stored under the extra "id". One overload reads the type and id from an Entity, and the other
 * takes them directly. Both check the types in the same order. Any type not listed, including
 * null, falls through to GuideDetailActivity.
 */
package com.welvolin.goru.common.util;

import android.content.Context;
import android.content.Intent;

import com.welvolin.goru.data.model.Entity;
import com.welvolin.goru.data.model.EntityType;
import com.welvolin.goru.ui.content.citytour.CityTourDetailActivity;
import com.welvolin.goru.ui.content.deal.DealDetailActivity;
import com.welvolin.goru.ui.content.event.EventDetailActivity;
import com.welvolin.goru.ui.content.guide.GuideDetailActivity;
import com.welvolin.goru.ui.content.hotel.HotelDetailActivity;
import com.welvolin.goru.ui.content.restaurant.RestaurantDetailActivity;
import com.welvolin.goru.ui.content.tip.TipDetailActivity;
import com.welvolin.goru.ui.content.tour.TourDetailActivity;

public class EntityUtils {

    /**
     * entity must be non-null, because getEntityType is called on it. Types are enum constants
     * compared by identity.
     */
    public static Intent getDetailIntent(Context context, Entity entity) {
        Intent intent;
        if (entity.getEntityType() == EntityType.HOTEL) {
            intent = new Intent(context, HotelDetailActivity.class);
            intent.putExtra("id", entity.getEntityId());
        }
        else if (entity.getEntityType() == EntityType.TOUR) {
            intent = new Intent(context, TourDetailActivity.class);
            intent.putExtra("id", entity.getEntityId());
        }
        else if (entity.getEntityType() == EntityType.CITY_TOUR) {
            intent = new Intent(context, CityTourDetailActivity.class);
            intent.putExtra("id", entity.getEntityId());
            // City tours also carry "price" from the entity. The overload below has no price to
            // pass, so a city tour screen opened through it receives no "price" extra.
            intent.putExtra("price", entity.getTourPrice());
        }
        else if (entity.getEntityType() == EntityType.RESTAURANT) {
            intent = new Intent(context, RestaurantDetailActivity.class);
            intent.putExtra("id", entity.getEntityId());
        }
        else if (entity.getEntityType() == EntityType.EVENT) {
            intent = new Intent(context, EventDetailActivity.class);
            intent.putExtra("id", entity.getEntityId());
        }
        else if (entity.getEntityType() == EntityType.DEAL) {
            intent = new Intent(context, DealDetailActivity.class);
            intent.putExtra("id", entity.getEntityId());
        }
        else if (entity.getEntityType() == EntityType.TIP) {
            intent = new Intent(context, TipDetailActivity.class);
            intent.putExtra("id", entity.getEntityId());
        }
        else {
            // Fallback for every type not matched above, including null.
            intent = new Intent(context, GuideDetailActivity.class);
            intent.putExtra("id", entity.getEntityId());
        }

        return  intent;
    }

    /**
     * Same type-to-screen mapping as the Entity overload, for callers that hold only the type and
     * an id.
     */
    public static Intent getDetailIntent(Context context, EntityType entityType, Integer contentId) {
        Intent intent;
        if (entityType == EntityType.HOTEL) {
            intent = new Intent(context, HotelDetailActivity.class);
            intent.putExtra("id", contentId);
        }
        else if (entityType == EntityType.TOUR) {
            intent = new Intent(context, TourDetailActivity.class);
            intent.putExtra("id", contentId);
        }
        else if (entityType == EntityType.CITY_TOUR) {
            intent = new Intent(context, CityTourDetailActivity.class);
            intent.putExtra("id", contentId);
        }
        else if (entityType == EntityType.RESTAURANT) {
            intent = new Intent(context, RestaurantDetailActivity.class);
            intent.putExtra("id", contentId);
        }
        else if (entityType== EntityType.EVENT) {
            intent = new Intent(context, EventDetailActivity.class);
            intent.putExtra("id", contentId);
        }
        else if (entityType == EntityType.DEAL) {
            intent = new Intent(context, DealDetailActivity.class);
            intent.putExtra("id", contentId);
        }
        else if (entityType == EntityType.TIP) {
            intent = new Intent(context, TipDetailActivity.class);
            intent.putExtra("id", contentId);
        }
        else {
            // As in the other overload, an unmatched or null type opens the guide detail screen.
            intent = new Intent(context, GuideDetailActivity.class);
            intent.putExtra("id", contentId);
        }

        return  intent;
    }

}
