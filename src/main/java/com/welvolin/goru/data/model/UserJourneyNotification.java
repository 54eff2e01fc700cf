/*
 * Holds one push notification as parsed from JSON: its name, title and message, an enabled flag
 * kept as an int, a deeplink type and deeplink details.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

public class UserJourneyNotification {
    @SerializedName("name")
    String name;

    @SerializedName("push_message")
    String pushMessage;

    /**
     * Raw text of the deeplink_info key; nothing in this class parses it into deepLinkInfo.
     */
    @SerializedName("deeplink_info")
    String deeplinkInfoString;

    @SerializedName("title")
    String title;

    @SerializedName("enabled")
    int enabled;

    @SerializedName("deeplink_type")
    DeeplinkType deeplinkType;

    @SerializedName("id")
    int id;

    DeepLinkInfo deepLinkInfo;

    public String getPushMessage() {
        return pushMessage;
    }

    public void setPushMessage(String pushMessage) {
        this.pushMessage = pushMessage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeeplinkInfoString() {
        return deeplinkInfoString;
    }

    public void setDeeplinkInfoString(String deeplinkInfoString) {
        this.deeplinkInfoString = deeplinkInfoString;
    }

    public DeepLinkInfo getDeepLinkInfo() {
        return deepLinkInfo;
    }

    public void setDeepLinkInfo(DeepLinkInfo deepLinkInfo) {
        this.deepLinkInfo = deepLinkInfo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public DeeplinkType getDeeplinkType() {
        return deeplinkType;
    }

    public void setDeeplinkType(DeeplinkType deeplinkType) {
        this.deeplinkType = deeplinkType;
    }

    public enum DeeplinkType {
        @SerializedName("0")
        ENTITY,
        @SerializedName("1")
        MASHUP,
        @SerializedName("2")
        SECTION,
        @SerializedName("3")
        MAP
    }

    /**
     * Returns the raw int without mapping it to a boolean.
     */
    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }
}
