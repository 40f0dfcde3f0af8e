/*
 * Wraps a click action with an update to a boolean MutableState; the variant sets both the order
 * and the value.
 */
package app.account;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class FlagSetterAction implements Function0 {
    // Selects whether the flag is set before or after the action, and to which value.
    public final int variant;
    public final Function0 action;
    public final MutableState flag;

    public FlagSetterAction(Function0 clickAction, MutableState mutableState, int i) {
        this.variant = i;
        this.action = clickAction;
        this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
        // Variant 0 runs the action, then clears the flag; variant 1 runs it, then sets the flag.
        // Variant 2 and any other value clear the flag first, so state read inside the action is
        // already false.
        switch (this.variant) {
            case 0:
                this.action.invoke();
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.flag.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.flag.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
