/*
 * Carries the target of a deep link as read from JSON: an entity type and id, or a mashup id,
 * type, hashtag, section name and title, each exposed through a getter and setter.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

public class DeepLinkInfo {
    /**
     * Gson maps the JSON string to an EntityType constant by name.
     */
    @SerializedName("entity_type")
    EntityType entityType;

    @SerializedName("entity_id")
    int entityId;

    /**
     * Defaults to 0 when the JSON omits it, as does entityId.
     */
    @SerializedName("mashup_id")
    int mashupId;

    @SerializedName("mashup_type")
    Mashup.MashupType mashupType;

    /**
     * Starts non-null, so getSectionName returns a non-null string unless a setter or the JSON
     * assigns null.
     */
    @SerializedName("name")
    String sectionName = "";

    /**
     * Uses the nested HashTag type from Mashup, as mashupType uses Mashup.MashupType.
     */
    @SerializedName("hashtag")
    Mashup.HashTag hashTag;

    @SerializedName("title")
    String title;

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

    public int getMashupId() {
        return mashupId;
    }

    public void setMashupId(int mashupId) {
        this.mashupId = mashupId;
    }

    public Mashup.MashupType getMashupType() {
        return mashupType;
    }

    public void setMashupType(Mashup.MashupType mashupType) {
        this.mashupType = mashupType;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public Mashup.HashTag getHashTag() {
        return hashTag;
    }

    public void setHashTag(Mashup.HashTag hashTag) {
        this.hashTag = hashTag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
