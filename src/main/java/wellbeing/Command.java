/*
 * Lists the four commands Start, Resume, Pause and Cancel, with a cached entries list.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Command {
    Start,
    Resume,
    Pause,
    Cancel;
    
    private static final EnumEntries<Command> entries = EnumEntriesKt.enumEntries(values());

}
