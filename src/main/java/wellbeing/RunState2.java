/*
 * Lists run states with their text forms; On maps to "RUNNING", not "ON", and NotSet to null, so
 * compare through getStringValue rather than the constant name.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RunState2 {
    NotSet(null),
    Off("OFF"),
    On("RUNNING"),
    DelayedStart("DELAYED_START");
    
    private final String stringValue;
    private static final EnumEntries<RunState2> entries = EnumEntriesKt.enumEntries(values());
    public static final OptionParser Companion = OptionParser.INSTANCE;
    
    private RunState2(String stringValue) {
        this.stringValue = stringValue;
    }
    
    public final String getStringValue() {
        return this.stringValue;
    }

}
