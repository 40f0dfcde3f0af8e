package app.wellbeing.reducer;

import app.flow.CommandChannel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * A store effect handler written as one step (app.sync.flow.SyncStepHandler): the store hands each
 * reduced state and action to {@link #handle}, which runs {@link #handleStep}; what it returns (a
 * flow of further actions, or Unit) is run by the store as for every {@link EffectHandler}. The step
 * returns at once, so it needs no continuation of its own.
 */
public interface ApplianceStateChange extends EffectHandler {
    Object handleStep(State state, Action2 action, CommandChannel commandChannel, SuspendLambda continuation);

    @Override
    default Object handle(State state, Action2 action, CommandChannel channel, Continuation<? super Object> completion) {
        return handleStep(state, action, channel, null);
    }
}
