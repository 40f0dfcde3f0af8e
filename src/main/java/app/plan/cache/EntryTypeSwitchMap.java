/*
 * Builds a table from SetupPhase ordinals to case numbers: TWO_STEP gives 1, MAJOR gives 2 and OCP
 * gives 3. Any other phase keeps 0. The array is sized to the enum's current constant count, so
 * every ordinal indexes in range.
 */
package app.plan.cache;

import app.appliance.model2.SetupPhase;

public abstract class EntryTypeSwitchMap {
    public static final int[] $SwitchMap$app$appliance$items$EntryType;

    static {
        int[] mapping = new int[SetupPhase.values().length];
        // constants missing at runtime are skipped
        try {
            mapping[SetupPhase.TWO_STEP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SetupPhase.MAJOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SetupPhase.OCP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$appliance$items$EntryType = mapping;
    }
}
