/*
 * Lists air purifier models, each with a display text; A9's text differs from its constant name,
 * so use getValue, not name(), when showing it.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AirPurifierModel {
    A5("Aspen A5"),
    A7("Aspen A7"),
    A9("Himalaya"),
    MUJU("MUJU"),
    VERBIER("VERBIER"),
    FUJI("FUJI");
    
    private final String value;
    private static final EnumEntries<AirPurifierModel> entries = EnumEntriesKt.enumEntries(values());
    
    private AirPurifierModel(String value) {
        this.value = value;
    }
    
    public final String getValue() {
        return this.value;
    }

}
