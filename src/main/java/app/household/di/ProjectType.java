/*
 * Project types with fixed string labels. ALL_PROJECTS has a camel-case label and NOTHING an empty
 * one, while the other five repeat their constant names.
 */
package app.household.di;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProjectType {
    ALL_PROJECTS("allProjects"),
    AYRAN_REFRIGERATOR("AYRAN_REFRIGERATOR"),
    AYRAN_BOTTOM_FREEZER("AYRAN_BOTTOM_FREEZER"),
    AYRAN_FREEZER("AYRAN_FREEZER"),
    SPARKLING("SPARKLING"),
    MDR4("MDR4"),
    NOTHING("");
private static final EnumEntries<ProjectType> entries = EnumEntriesKt.enumEntries(values());
public static final DeviceTypeCompanion Companion = new DeviceTypeCompanion();
private final String value;
private ProjectType(String str) {
        this.value = str;
    }

    public final String getLabel() {
        return this.value;
    }
}
