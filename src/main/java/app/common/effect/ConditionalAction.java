/*
 * Wraps a callback so it runs only when the captured condition is false. Both mode branches behave
 * the same way.
 */
package app.common.effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final int mode;
    /**
     * Captured once at construction, so later changes to the source value are not seen; a true
     * value makes invoke a no-op.
     */
    public final boolean condition;
    public final Function0 action;

    public ConditionalAction(boolean condition, Function0 action, int mode) {
        this.mode = mode;
        this.condition = condition;
        this.action = action;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                if (!condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (!condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
