/*
 * Base for a browsable section that carries a name and a description as string resource ids, an
 * image value and a short code, while each subclass decides which screen its search opens.
 */
package com.welvolin.goru.data.model;

import android.content.Context;
import android.content.Intent;

public abstract class Section {

    protected int nameResId;
    protected String code;
    protected int descriptionResId;
    /**
     * TourSection passes a drawable resource id here.
     */
    protected int image;

    public Section(int nameResId, String code, int descriptionResId, int image) {
        this.nameResId = nameResId;
        this.code = code;
        this.descriptionResId = descriptionResId;
        this.image = image;
    }

    public int getNameResId() {
        return nameResId;
    }

    public void setNameResId(int nameResId) {
        this.nameResId = nameResId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getDescriptionResId() {
        return descriptionResId;
    }

    public void setDescriptionResId(int descriptionResId) {
        this.descriptionResId = descriptionResId;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    /**
     * Each subclass builds the Intent that starts its own search screen from the given Context.
     */
    public abstract Intent getSearchIntent(Context context);
}
