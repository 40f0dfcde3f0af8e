package app.common.effect;

import core.Unit;
import functions.ClickAction;

/**
 * Runs the wrapped action only when condition is false. Both modes currently behave the same and
 * always return Unit.
 */
public final class ConditionalAction implements ClickAction {
    public final int mode;
    public final boolean condition;
    public final ClickAction action;

    public ConditionalAction(boolean condition, ClickAction action, int mode) {
        this.mode = mode;
        this.condition = condition;
        this.action = action;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                // A true condition suppresses the action entirely; nothing else happens.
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
