package app.appliance.ui2;

import programs.ProgramViewType;

/**
 * Maps ProgramViewType ordinals to switch indices 1 to 4. A constant missing at runtime is skipped
 * through NoSuchFieldError, and its entry stays 0.
 */
public abstract class ProgramViewSwitchMap {
    public static final int[] $SwitchMap$programs$ProgramViewType;

    static {
        int[] is = new int[ProgramViewType.values().length];
        try {
            is[ProgramViewType.ExpandedView.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProgramViewType.ProgramView.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProgramViewType.DelayStartView.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProgramViewType.FinishLaterView.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$programs$ProgramViewType = is;
    }
}
