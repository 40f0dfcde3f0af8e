/*
 * Zero-argument callback that passes a captured int to a listener and then sets a shared Compose
 * state to false; both switch branches run the same steps, so no variant value changes the
 * outcome.
 */
package app.ui7;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class IntValueSetter implements Function0 {

    public final Function1 onValue;

    public final int value;

    public final MutableState     state;

    public final int variant;

    public IntValueSetter(Function1 onValue, int value, MutableState state, int variant) {
        this.variant      = variant;
        this.onValue      = onValue;
        this.value        = value;
        this.state        = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                Integer integerValue = value;
                // The int is boxed to an Integer because Function1 takes an Object; the state is
                // written only after the listener returns, and not at all if it throws.
                onValue.invoke(integerValue);
                state.setValue(false);
                return Unit.INSTANCE;
            }
            default: {
                Integer integerValue = value;
                onValue.invoke(integerValue);
                state.setValue(false);
                return Unit.INSTANCE;
            }
        }
    }
}
