/*
 * Flattens a list of facilities into rows for a grouped list: a HEADER row carrying a group
 * description, followed by FEATURE rows carrying each facility. Each constructor fixes the row
 * type and fills only its matching field, so a header has no facility and a feature has no header
 * text.
 */
package com.welvolin.goru.data.model.wrapper;

import com.welvolin.goru.data.model.Facility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FacilityWrapper {
    private Facility facility;
    private ItemType itemType;


    private String headerText;

    public FacilityWrapper(Facility facility){
        this.facility = facility;
        itemType = ItemType.FEATURE;
    }

    public FacilityWrapper(String text){
        itemType = ItemType.HEADER;
        this.headerText = text;
    }


    public ItemType getItemType() {
        return itemType;
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    public Facility getFacility() {
        return facility;
    }

    public void setFacility(Facility facility) {
        this.facility = facility;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    /**
     * Sorts the given list in place by group description and then by property name, both ignoring
     * case. Returns null rather than an empty list for null or empty input.
     */
    public static List<FacilityWrapper> getFacilityWrappers(List<Facility> facilityList) {
        List<FacilityWrapper> sortedFacilityList = null;
        if (facilityList != null && !facilityList.isEmpty()) {
            Collections.sort(facilityList, (o1, o2) -> {
                int result = o1.getPropertyGroupDescription().compareToIgnoreCase(o2.getPropertyGroupDescription());
                if (result == 0) {
                    result = o1.getPropertyName().compareToIgnoreCase(o2.getPropertyName());
                }
                return result;
            });

            // Starts empty so the first group gets a header, unless that group's description is
            // itself empty. A header is added whenever the group changes, ignoring case, so groups
            // Dining and dining share one header, titled with the spelling of the first one
            // sorted.
            String tempParent = "";
            sortedFacilityList = new ArrayList<>();
            for (Facility facility : facilityList) {
                String parentTmp = facility.getPropertyGroupDescription();

                if (!parentTmp.equalsIgnoreCase(tempParent)) {
                    tempParent = parentTmp;
                    FacilityWrapper parent = new FacilityWrapper(tempParent);
                    sortedFacilityList.add(parent);
                }

                FacilityWrapper item = new FacilityWrapper(facility);
                sortedFacilityList.add(item);

            }
        }

        return sortedFacilityList;
    }

    public enum ItemType{
        HEADER,
        FEATURE
    }
}
