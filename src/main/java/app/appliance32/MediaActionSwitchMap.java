package app.appliance32;

import cleaning.MediaAction;

/**
 * Gives each media action a case number from 1 to 4. Actions not listed stay at 0.
 */
public abstract class MediaActionSwitchMap {
    public static final int[] $SwitchMap$cleaning$MediaAction;

    static {
        int[] mapping = new int[MediaAction.values().length];
        try {
            mapping[MediaAction.Play.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaAction.Resume.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaAction.Pause.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaAction.Cancel.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cleaning$MediaAction = mapping;
    }
}
