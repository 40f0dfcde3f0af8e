package app.appliance32;

import wellbeing.LifecycleAction;

/**
 * Maps enum ordinals to dense switch cases, starting at 1.
 */
public abstract class LifecycleActionSwitchMap {
    public static final int[] $SwitchMap$wellbeing$LifecycleAction;

    static {
        // A missing constant leaves its slot at 0, so that value falls to the default branch and
        // nothing fails.
        int[] mapping = new int[LifecycleAction.values().length];
        try {
            mapping[LifecycleAction.Start.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LifecycleAction.Resume.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LifecycleAction.Pause.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LifecycleAction.Cancel.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$wellbeing$LifecycleAction = mapping;
    }
}
