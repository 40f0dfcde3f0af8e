package webshop.ui;

import features.FeatureFlag;

/**
 * Maps FeatureFlag ordinals to dense switch indices. Only WellbeingA9 is mapped, to 1, and every
 * other flag maps to 0.
 */
public abstract class ViewSwitchMap {
    public static final int[] $SwitchMap$features$FeatureFlag;

    static {
        int[] is = new int[FeatureFlag.values().length];
        try {
            is[FeatureFlag.WellbeingA9.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$features$FeatureFlag = is;
    }
}
