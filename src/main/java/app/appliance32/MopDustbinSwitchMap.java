/*
 * Table indexed by DesiredSelfClean ordinal that gives 1 for EmptyDustbin, 2 for WashMop and 3 for
 * DryMop, and 0 for anything else. A constant missing at run time leaves only its own slot at 0.
 */
package app.appliance32;

import cleaning.DesiredSelfClean;

public abstract class MopDustbinSwitchMap {
    public static final int[] $SwitchMap$cleaning$MopDustbinAction;

    static {
        int[] mapping = new int[DesiredSelfClean.values().length];
        try {
            mapping[DesiredSelfClean.EmptyDustbin.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DesiredSelfClean.WashMop.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DesiredSelfClean.DryMop.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cleaning$MopDustbinAction = mapping;
    }
}
