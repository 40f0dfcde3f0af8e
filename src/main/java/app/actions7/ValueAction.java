/*
 * Calls a stored callback with a stored CommandType and returns Unit.
 */
package app.actions7;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import commands.CommandType;

public final class ValueAction implements Function0 {
    public final int kind;
    public final Function1<CommandType, Unit> callback;
    public final CommandType state;

    public ValueAction(Function1 callback, CommandType state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Both branches do the same thing, so any kind value, including 0, gives the same call and
        // the same Unit result.
        switch (kind) {
            case 0:
                callback.invoke(state);
                return Unit.INSTANCE;
            default:
                callback.invoke(state);
                return Unit.INSTANCE;
        }
    }
}
