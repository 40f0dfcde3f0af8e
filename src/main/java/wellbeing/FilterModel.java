/*
 * Lists filter models with text forms; NotSet has null text and every other constant's text equals
 * its name, including A5, which shares its name with an AirPurifierModel constant.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FilterModel {
    NotSet(null),
    TM1("TM1"),
    TM5("TM5"),
    TM6("TM6"),
    TM9("TM9"),
    TM12("TM12"),
    TM13("TM13"),
    A5("A5");
    
    private final String stringValue;
    public static final FilterModelCompanion Companion = new FilterModelCompanion();
    private static final EnumEntries<FilterModel> entries = EnumEntriesKt.enumEntries(values());
    
    private FilterModel(String stringValue) {
        this.stringValue = stringValue;
    }

}
