/*
 * Table indexed by PlaybackCommand ordinal that gives 1 for Play, 2 for Pause and 3 for Cancel,
 * and 0 for any other constant. A constant missing at run time leaves only its own slot at 0.
 */
package app.appliance32;

import wellbeing.PlaybackCommand;

public abstract class PlaybackSwitchMap {
    public static final int[] $SwitchMap$wellbeing$PlaybackAction;

    static {
        int[] mapping = new int[PlaybackCommand.values().length];
        try {
            mapping[PlaybackCommand.Play.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackCommand.Pause.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackCommand.Cancel.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$wellbeing$PlaybackAction = mapping;
    }
}
