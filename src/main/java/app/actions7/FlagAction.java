/*
 * Calls a stored callback on a stored Enableable when invoked. kind changes only the return value:
 * kind 0 returns Boolean true, and any other kind returns Unit.
 */
package app.actions7;

import app.viewmapper.Enableable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FlagAction implements Function0 {
    public final int kind;
    public final Function1<Enableable, Unit> callback;
    public final Enableable target;

    public FlagAction(Function1 callback, Enableable target, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                callback.invoke(target);
                // Boxed to Boolean.TRUE because invoke returns Object. The callback runs before
                // the return in both branches.
                return true;
            default:
                callback.invoke(target);
                return Unit.INSTANCE;
        }
    }
}
