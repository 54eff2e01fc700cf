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

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPushMessage() {
        return pushMessage;
    }

    public void setPushMessage(String pushMessage) {
        this.pushMessage = pushMessage;
    }

    public int getEntityId() {
        return entityId;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public EntityType getEntityType() {
        return entityType;
    }

    public void setEntityType(EntityType entityType) {
        this.entityType = entityType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public LocalDateTime getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(LocalDateTime dateFrom) {
        this.dateFrom = dateFrom;
    }

    public LocalDateTime getDateTo() {
        return dateTo;
    }

    public void setDateTo(LocalDateTime dateTo) {
        this.dateTo = dateTo;
    }

    public Rule getRule() {
        return rule;
    }

    public void setRule(Rule rule) {
        this.rule = rule;
    }

    public enum Rule {
        @SerializedName("0")
        ONE_TIME_NOTIFICATION,
        @SerializedName("1")
        DAILY_NOTIFICATION
    }

}
