/*
 * Describes one tour type filter choice by id and display name, both fixed at construction, with a
 * selected flag that can change.
 */
package com.welvolin.goru.data.model.filter;

public class TourType {

    String typeId;

    String typeName;

    /**
     * Starts false, so every new type is unselected until setSelected(true) is called.
     */
    boolean selected;

    public TourType(String typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
