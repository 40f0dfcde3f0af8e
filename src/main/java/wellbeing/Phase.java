/*
 * Lists three phases, Start, Step and Finish, with a cached entries list.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Phase {
    Start,
    Step,
    Finish;
    
    private static final EnumEntries<Phase> entries = EnumEntriesKt.enumEntries(values());

}
