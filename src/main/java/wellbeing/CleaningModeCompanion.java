/*
 * Turns stored integers into CleaningMode values and turns modes into label keys. CleaningMode's
 * static fromValue, from and label delegate here, and serializer() returns the lazily built
 * serializer that CleaningMode holds.
 */
package wellbeing;

import java.util.NoSuchElementException;
import kotlinx.serialization.KSerializer;
import app.api.Keys;
import app.api.TextKey;

public final class CleaningModeCompanion {
    public final KSerializer serializer() {
        return (KSerializer) CleaningMode.cachedSerializerDelegate().getValue();
    }

    /**
     * Null or Integer.MIN_VALUE give NotSet; otherwise the value must match exactly, so 2 gives
     * Smart and 7 throws NoSuchElementException.
     */
    public static CleaningMode fromValue(Integer num) {
        if (num == null || num.intValue() == Integer.MIN_VALUE) {
            return CleaningMode.NotSet;
        }
        for (CleaningMode mode : CleaningMode.values()) {
            if (mode.getValue() == num.intValue()) {
                return mode;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    /**
     * z is the high-power flag from CleaningMode.from; when z is true, null, MIN_VALUE or 0 give
     * Smart and other numbers must match exactly; when z is false, those give Quiet, 1 stays
     * Quiet, and any other number, such as 2 or 99, gives Power.
     */
    public static CleaningMode fromValueOrDefault(Integer num, boolean z) {
        if (num == null || num.intValue() == Integer.MIN_VALUE) {
            return z ? CleaningMode.Smart : CleaningMode.Quiet;
        }
        if (num.intValue() == CleaningMode.NotSet.getValue()) {
            return z ? CleaningMode.Smart : CleaningMode.Quiet;
        } else if (!z) {
            return num.intValue() == CleaningMode.Quiet.getValue() ? CleaningMode.Quiet : CleaningMode.Power;
        } else {
            for (CleaningMode mode : CleaningMode.values()) {
                if (mode.getValue() == num.intValue()) {
                    return mode;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }

    /**
     * z is the oneApp flag; when z is false, Smart gets the same key as Power, and NotSet or null
     * give no key.
     */
    public static TextKey cleaningModeLabel(CleaningMode cleaningMode, boolean z) {
        if (cleaningMode == null) {
            return null;
        }
        switch (cleaningMode) {
            case Quiet:
                return z ? Keys.keyOf("Remote_LorlaTor_Quiet") : Keys.keyOf("Remote_LorlaTor_SilentEco");
            case Smart:
                return z ? Keys.keyOf("Remote_LorlaTor_Smart") : Keys.keyOf("Remote_LorlaTor_Power");
            case Power:
                return Keys.keyOf("Remote_LorlaTor_Power");
            default:
                return null;
        }
    }
}
