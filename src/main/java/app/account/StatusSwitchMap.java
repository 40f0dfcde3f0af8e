package app.account;

import updates.UpdateChoice;

/**
 * Maps UpdateChoice ordinals to switch case numbers: START_UPDATE gives 1 and LATER gives 2.
 * Unlisted constants stay 0, which is treated as the default case.
 */
public abstract class StatusSwitchMap {
    // Maps UpdateChoice ordinals to the case numbers used in switch statements.
    public static final int[] $SwitchMap$updates$UpdateChoice;

    static {
        int[] ordinals = new int[UpdateChoice.values().length];
        // NoSuchFieldError is swallowed so that a constant missing at run time leaves its slot 0
        // instead of failing class loading.
        try {
            ordinals[UpdateChoice.START_UPDATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UpdateChoice.LATER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$updates$UpdateChoice = ordinals;
    }
}
