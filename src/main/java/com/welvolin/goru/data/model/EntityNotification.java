/*
 * Read-only notification record filled by Gson. It holds a title and a push message tied to an
 * entity by id and type, a point and radius given as latitude, longitude and radius, a window from
 * dateFrom to dateTo, and a Rule. Each field takes the JSON key named in its annotation, and a
 * numeric key missing from the JSON leaves its field at 0.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDateTime;

public class EntityNotification {

    @SerializedName("id")
    int id;

    @SerializedName("title")
    String title;

    @SerializedName("push_message")
    String pushMessage;

    @SerializedName("entity_id")
    int entityId;

    @SerializedName("entity_type")
    EntityType entityType;

    @SerializedName("latitude")
    double latitude;

    @SerializedName("longitude")
    double longitude;

    @SerializedName("radius")
    double radius;

    @SerializedName("date_from")
    LocalDateTime dateFrom;

    @SerializedName("date_to")
    LocalDateTime dateTo;

    @SerializedName("rule")
    Rule rule;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPushMessage() {
        return pushMessage;
    }

    public int getEntityId() {
        return entityId;
    }

    public EntityType getEntityType() {
        return entityType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getRadius() {
        return radius;
    }

    public LocalDateTime getDateFrom() {
        return dateFrom;
    }

    public LocalDateTime getDateTo() {
        return dateTo;
    }

    public Rule getRule() {
        return rule;
    }

    /**
     * Gson maps the JSON string "0" to ONE_TIME_NOTIFICATION and the string "1" to
     * DAILY_NOTIFICATION, so the server sends these values as strings, not as constant names.
     */
    public enum Rule {
        @SerializedName("0")
        ONE_TIME_NOTIFICATION,
        @SerializedName("1")
        DAILY_NOTIFICATION
    }

}
