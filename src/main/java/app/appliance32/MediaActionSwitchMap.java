/*
 * Table indexed by FeatureKey2 ordinal that gives case numbers 1 to 4 for Play, Resume, Pause and
 * Cancel, and 0 for any other constant. Each store has its own try, so a constant missing at run
 * time leaves only its own slot at 0.
 */
package app.appliance32;

import cleaning.FeatureKey2;

public abstract class MediaActionSwitchMap {
    public static final int[] $SwitchMap$cleaning$MediaAction;

    static {
        int[] mapping = new int[FeatureKey2.values().length];
        try {
            mapping[FeatureKey2.Play.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureKey2.Resume.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureKey2.Pause.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureKey2.Cancel.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cleaning$MediaAction = mapping;
    }
}
