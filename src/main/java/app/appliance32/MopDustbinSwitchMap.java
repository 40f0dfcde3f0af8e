package app.appliance32;

import cleaning.MopDustbinAction;

/**
 * Gives each mop and dustbin action a case number from 1 to 3. Actions not listed stay at 0.
 */
public abstract class MopDustbinSwitchMap {
    public static final int[] $SwitchMap$cleaning$MopDustbinAction;

    static {
        int[] mapping = new int[MopDustbinAction.values().length];
        try {
            mapping[MopDustbinAction.EmptyDustbin.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MopDustbinAction.WashMop.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MopDustbinAction.DryMop.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cleaning$MopDustbinAction = mapping;
    }
}
