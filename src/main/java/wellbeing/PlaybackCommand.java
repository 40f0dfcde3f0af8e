package wellbeing;

import enums.EntryList;
import app.ui10.TextHelpers;

/**
 * Playback commands; the order of the constants sets their ordinals.
 */
public enum PlaybackCommand
{
    Play,

    Pause,

    Cancel;

    private static final EntryList $ENTRIES = TextHelpers.entriesOf(values());

    public static final PlaybackCompanion Companion = new PlaybackCompanion();
}
