/*
 * Appliance kinds used for FAQ lookup, each with the type string that getType returns. The strings
 * are not unique: WASHER_DRYER and WASHING_MACHINE both carry FAQ_Type_WM, so mapping a string
 * back to a constant cannot tell those two apart.
 */
package app.faq.types;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ApplianceFaqType {
    APP("App"),
    AIR_PURIFIER("Air purifier"),
    AC("FAQ_Type_AC"),
    APAC_DEHUMIDIFIER("FAQ_Type_Yushan"),
    NA_DEHUMIDIFIER("FAQ_Type_Dehum"),
    ROBOT_VACUUM("Robot vacuum"),
    TUMBLE_DRYER("FAQ_Type_TD"),
    WASHER_DRYER("FAQ_Type_WM"),
    WASHING_MACHINE("FAQ_Type_WM"),
    DISH_WASHER("FAQ_Type_DW");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    ApplianceFaqType(String str) {
        this.type = str;
    }

    public final String getType() {
        return this.type;
    }
}
