/*
 * Five progress steps whose value is one more than the ordinal, from STEP_ONE at 1 to STEP_FIVE at
 * 5.
 */
package app.setup;

import kotlin.enums.EnumEntries;
import app.ui10.TextHelpers;

public enum ProgressStep {
    STEP_ONE(1),
    STEP_TWO(2),
    STEP_THREE(3),
    STEP_FOUR(4),
    STEP_FIVE(5);

    private static final EnumEntries entries = TextHelpers.enumEntries(values());
    private final int value;

    private ProgressStep(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
