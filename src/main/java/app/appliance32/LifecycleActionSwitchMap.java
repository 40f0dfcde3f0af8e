/*
 * Table indexed by Command ordinal that gives case numbers 1 to 4 for Start, Resume, Pause and
 * Cancel, and 0 for any other constant. Each store sits in its own try, so a constant missing at
 * run time leaves only its own slot at 0.
 */
package app.appliance32;

import wellbeing.Command;

public abstract class LifecycleActionSwitchMap {
    public static final int[] $SwitchMap$wellbeing$LifecycleAction;

    static {
        int[] mapping = new int[Command.values().length];
        try {
            mapping[Command.Start.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Command.Resume.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Command.Pause.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Command.Cancel.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$wellbeing$LifecycleAction = mapping;
    }
}
