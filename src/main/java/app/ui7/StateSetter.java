/*
 * Zero-argument callback that writes one fixed value into a captured Compose MutableState, chosen
 * by variant: variants 1, 3, 5, 7, 9, 11, 21 and 24 write true, variant 13 writes the Integer -1,
 * and every other value writes false. The callback reads nothing, so calling it again repeats the
 * same write.
 */
package app.ui7;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class StateSetter implements Function0 {

    /**
     * The state's value type must fit the variant used: Boolean for all variants except 13, which
     * needs a state that holds an Integer.
     */
    public final MutableState state;

    /**
     * Any int is accepted; values outside 0 to 28 fall to the default branch and write false.
     */
    public final int variant;

    public StateSetter(int variant, MutableState state) {
        this.variant = variant;
        this.state   = state;
    }

    @Override
    public final Object invoke() {
        // Writing to a MutableState notifies Compose, so composables that read it recompose after
        // any of these writes.
        switch (variant) {
            case 0: {
                // Passing false directly autoboxes to Boolean.FALSE, the same object the cases
                // with a Boolean local store, so both forms behave alike.
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 1: {
                // From 0 to 12 the pattern alternates: even variants write false and odd ones
                // write true.
                Boolean value = true;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 2: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 3: {
                Boolean value = true;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 4: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 5: {
                Boolean value = true;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 6: {
                Boolean value = false;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 7: {
                Boolean value = true;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 8: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 9: {
                Boolean value = true;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 10: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 11: {
                Boolean value = true;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 12: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 13: {
                // The int -1 autoboxes to an Integer, so this is the only variant whose write is
                // not a Boolean.
                state.setValue(-1);
                return Unit.INSTANCE;
            }
            // From 14 to 28 all variants write false except 21 and 24.
            case 14: {
                Boolean value = false;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 15: {
                Boolean value = false;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 16: {
                Boolean value = false;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 17: {
                Boolean value = false;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 18: {
                Boolean value = false;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 19: {
                Boolean value = false;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 20: {
                Boolean value = false;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            // One of only two true-writing variants above 13.
            case 21: {
                Boolean value = true;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 22: {
                Boolean value = false;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 23: {
                Boolean value = false;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 24: {
                Boolean value = true;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 25: {
                Boolean value = false;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 26: {
                Boolean value = false;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 27: {
                Boolean value = false;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 28: {
                Boolean value = false;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            // Catches negatives and anything above 28, writing false like most variants.
            default: {
                Boolean value = false;
                state.setValue(value);
                return Unit.INSTANCE;
            }
        }
    }
}
