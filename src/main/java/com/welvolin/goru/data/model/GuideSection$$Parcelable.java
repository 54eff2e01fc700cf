/*
 * Wraps a GuideSection so Android can pass it through a Parcel, and lets org.parceler unwrap it
 * through getParcel. Writing puts -1 for null, or 1 followed by the image, code, descriptionResId
 * and nameResId fields. Reading checks that marker and then rebuilds a fresh GuideSection,
 * overwriting its constructor values with the fields read back in the same order. CREATOR is the
 * hook Android calls to turn a Parcel back into this wrapper.
 */
package com.welvolin.goru.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class GuideSection$$Parcelable implements Parcelable, ParcelWrapper<GuideSection> {

    private GuideSection guideSection;

    public GuideSection$$Parcelable(GuideSection guideSection) {
        this.guideSection = guideSection;
    }

    public GuideSection$$Parcelable(Parcel in) {
        // A leading -1 means null; any other value leads to reading the four fields that follow.
        guideSection = in.readInt() == -1 ? null : readGuideSection(in);
    }

    public static final Creator$$16 CREATOR = new Creator$$16();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (guideSection == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeGuideSection(guideSection, dest, flags);
        }
    }

    /**
     * Reads the fields in the exact order writeGuideSection writes them; reordering either method
     * alone would misalign every value after the change.
     */
    private GuideSection readGuideSection(Parcel source) {
        GuideSection guideSection = new GuideSection();
        guideSection.image = source.readInt();
        guideSection.code = source.readString();
        guideSection.descriptionResId = source.readInt();
        guideSection.nameResId = source.readInt();
        return guideSection;
    }

    private void writeGuideSection(GuideSection section, Parcel dest, int flags) {
        dest.writeInt(section.image);
        dest.writeString(section.code);
        dest.writeInt(section.descriptionResId);
        dest.writeInt(section.nameResId);
    }

    @Override
    public int describeContents() {
        // 0 tells Android that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public GuideSection getParcel() {
        return guideSection;
    }

    public static final class Creator$$16 implements Parcelable.Creator<GuideSection$$Parcelable> {
        @Override
        public GuideSection$$Parcelable createFromParcel(final Parcel source) {
            return new GuideSection$$Parcelable(source);
        }

        @Override
        public GuideSection$$Parcelable[] newArray(final int size) {
            return new GuideSection$$Parcelable[size];
        }
    }
}
