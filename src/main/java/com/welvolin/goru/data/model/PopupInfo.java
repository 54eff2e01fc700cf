/*
 * Title and content pair with no JSON keys; it is built in code through the two-argument
 * constructor, or built empty for the Parcel wrapper to fill.
 */
package com.welvolin.goru.data.model;

import org.parceler.Parcel;

@Parcel
public class PopupInfo {

    String title;

    String content;

    public PopupInfo() {
    }

    public PopupInfo(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
