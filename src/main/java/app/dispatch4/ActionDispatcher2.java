/*
 * Wraps a no-argument callback as a Function0, and kind decides what the wrapper returns and
 * whether calls are throttled. Every kind runs the wrapped action once per invoke, except kind 8,
 * which may drop a call. Kinds 2, 9 and 14 return Boolean.TRUE and all other kinds return Unit, so
 * a caller that reads a boolean result must use one of those three kinds.
 */
package app.dispatch4;

import components.action.BaseActionComponent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatcher2 implements Function0 {
    /**
     * Selects the branch in invoke. Values outside 0 to 28 take the default branch, which behaves
     * like kind 0.
     */
    public final int kind;
    /**
     * Callback run by invoke. It is not null-checked, so a null here fails on the first call.
     */
    public final Function0 action;

    public ActionDispatcher2(int i, Function0 clickAction) {
        this.kind = i;
        this.action = clickAction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            // Returns TRUE rather than Unit, for callers that read a boolean result. Kinds 9 and
            // 14 do the same.
            case 2:
                this.action.invoke();
                return Boolean.TRUE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                // Ignores repeated triggers within 500 ms of the last accepted one.
                long jCurrentTimeMillis = System.currentTimeMillis();
                // The last accepted time is a static field, so one window is shared by every
                // kind-8 dispatcher rather than kept per instance. Example: after a call is
                // accepted at 10000 ms, a call from any instance at 10400 ms gives 400 and is
                // dropped. A call at 10500 ms gives 500, so it runs and moves the mark.
                if (jCurrentTimeMillis - BaseActionComponent.instanceCount >= 500) {
                    // The stamp is updated before the action runs, so an action that throws still
                    // starts a new window.
                    BaseActionComponent.instanceCount = jCurrentTimeMillis;
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Boolean.TRUE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Boolean.TRUE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.action.invoke();
                return Unit.INSTANCE;
            case 20:
                this.action.invoke();
                return Unit.INSTANCE;
            case 21:
                this.action.invoke();
                return Unit.INSTANCE;
            case 22:
                this.action.invoke();
                return Unit.INSTANCE;
            case 23:
                this.action.invoke();
                return Unit.INSTANCE;
            case 24:
                this.action.invoke();
                return Unit.INSTANCE;
            case 25:
                this.action.invoke();
                return Unit.INSTANCE;
            case 26:
                this.action.invoke();
                return Unit.INSTANCE;
            case 27:
                this.action.invoke();
                return Unit.INSTANCE;
            case 28:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
