/*
 * Lists device models with their text forms; NotSet carries null and every other constant its own
 * name. No getter for the text is declared, and the companion has no members.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeviceModel {
    NotSet(null),
    TM1("TM1"),
    TM3("TM3"),
    TM4("TM4"),
    TM5("TM5"),
    TM6("TM6");
    
    private final String stringValue;
    public static final DeviceModelCompanion Companion = new DeviceModelCompanion();
    private static final EnumEntries<DeviceModel> entries = EnumEntriesKt.enumEntries(values());
    
    private DeviceModel(String stringValue) {
        this.stringValue = stringValue;
    }

}
