package app.appliance32;

import wellbeing.PlaybackAction;

/**
 * Gives each playback action a case number from 1 to 3. Actions not listed stay at 0.
 */
public abstract class PlaybackSwitchMap {
    public static final int[] $SwitchMap$wellbeing$PlaybackAction;

    static {
        int[] mapping = new int[PlaybackAction.values().length];
        try {
            mapping[PlaybackAction.Play.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackAction.Pause.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackAction.Cancel.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$wellbeing$PlaybackAction = mapping;
    }
}
