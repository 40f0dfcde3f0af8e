/*
 * Three commands, Play, Pause and Cancel; the Companion instance has no members.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlaybackCommand
{
    Play,

    Pause,

    Cancel;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final PlaybackCompanion Companion = new PlaybackCompanion();
}
