/*
 * Lookup from ApplianceRoute ordinal to case number: ExpandedView 1, ProgramView 2, DelayStartView
 * 3, FinishLaterView 4, and any other route 0.
 */
package app.appliance.ui2;

import app.home2.ApplianceRoute;

public abstract class ProgramViewSwitchMap {
    public static final int[] $SwitchMap$programs$ProgramViewType;

    static {
        int[] is = new int[ApplianceRoute.values().length];
        // Each slot is set in its own try, so a constant missing at runtime just leaves its slot
        // at 0 while the others are still filled.
        try {
            is[ApplianceRoute.ExpandedView.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApplianceRoute.ProgramView.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApplianceRoute.DelayStartView.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApplianceRoute.FinishLaterView.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$programs$ProgramViewType = is;
    }
}
