/*
 * Finds the CleaningState whose value equals the given integer, and treats Integer.MIN_VALUE as
 * NotSet.
 */
package wellbeing;

import java.util.NoSuchElementException;

public final class CleaningModeLookup {
    public static CleaningState fromValue(Integer value) {
        // Unboxing happens before any check, so the argument must not be null; a number with no
        // matching state throws.
        int intValue = value.intValue();
        if (value.intValue() == Integer.MIN_VALUE) {
            return CleaningState.NotSet;
        }

        for (CleaningState state : CleaningState.values()) {
            if (state.getValue() == intValue) {
                return state;
            }
        }

        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
