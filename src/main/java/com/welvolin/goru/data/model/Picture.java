/*
 * Holds one picture entry parsed from JSON by Gson. It has getters and setters over
 * package-private fields, which the parcel wrapper in the same package reads and writes directly.
 */
package com.welvolin.goru.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Picture class which provided by the category json
 *
 */
@Parcel
public class Picture {

    /**
     * Each String field stays null when its key is absent from the JSON, and the parcel wrapper
     * carries that null through writeString.
     */
    @SerializedName("caption_translated")
    String captionTranslated;

    /**
     * A missing "picture_id" key leaves this int at 0 rather than null.
     */
    @SerializedName("picture_id")
    int pictureId;

    @SerializedName("picture_caption_title")
    String pictureCaptionTitle;

    /**
     * The Java name differs from its JSON key: this field takes whatever the "url_680_325" key
     * holds, which is separate from url_full and url.
     */
    @SerializedName("url_680_325")
    String urlOriginal;

    @SerializedName("url_full")
    String fullUrl;

    @SerializedName("url")
    String url;

    public int getPictureId() {
        return pictureId;
    }

    public void setPictureId(int pictureId) {
        this.pictureId = pictureId;
    }

    public String getPictureCaptionTitle() {
        return pictureCaptionTitle;
    }

    public void setPictureCaptionTitle(String pictureCaptionTitle) {
        this.pictureCaptionTitle = pictureCaptionTitle;
    }

    public String getCaptionTranslated() {
        return captionTranslated;
    }

    public void setCaptionTranslated(String captionTranslated) {
        this.captionTranslated = captionTranslated;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public String getUrlOriginal() {
        return urlOriginal;
    }

    public void setUrlOriginal(String urlOriginal) {
        this.urlOriginal = urlOriginal;
    }
}
