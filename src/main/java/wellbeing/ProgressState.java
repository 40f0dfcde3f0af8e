/*
 * Lists the progress states of a step, from Upcoming through Done, Aborted or Error, with a shared
 * resolver as companion.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProgressState {
    Upcoming,
    Approaching,
    Current,
    Done,
    Aborted,
    Error;
    
    private static final EnumEntries<ProgressState> entries = EnumEntriesKt.enumEntries(values());
    public static final ApplianceStateResolver Companion = ApplianceStateResolver.INSTANCE;

}
