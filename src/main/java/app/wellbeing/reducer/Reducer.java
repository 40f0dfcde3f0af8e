package app.wellbeing.reducer;

import app.flow.CommandChannel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * A store handler in the compiled form that the Java handlers are written in
 * (app.lifecycle2.LifecycleCoroutineFactory, app.appliance.task.JalreFenHandler,
 * app.appliance31.ApplianceRepository, app.connect.PaymentFlowHandler, app.recipes2.RecipeFlowHandler):
 * given the state after an action was reduced and the action, it returns the work that follows
 * (a flow, such as a SuspendDispatcher, or an empty flow for an action that is not its own). Its
 * work never suspends in reduce itself, so the continuation may be null.
 *
 * Each handler overrides the one overload that it is written against; the others give an empty
 * flow. As an [ActionHandler] the store runs it with its shared flow for one-off output.
 */
public interface Reducer extends ActionHandler {

    /** The store's action with the store's shared flow; an [Action] goes to the overload for it. */
    default Object reduce(State state, Action2 action, MutableSharedFlow channel, SuspendLambda continuation) {
        if (action instanceof Action) {
            return reduce(state, (Action) action, channel, continuation);
        }
        return FlowKt.emptyFlow();
    }

    default Object reduce(State state, Action action, MutableSharedFlow channel, SuspendLambda continuation) {
        return FlowKt.emptyFlow();
    }

    /** The store's action with a command channel for one-off output. */
    default Object reduce(State state, Action2 action, CommandChannel channel, SuspendLambda continuation) {
        return FlowKt.emptyFlow();
    }

    @Override
    default Object handle(State state, Action2 action, MutableSharedFlow<Object> channel, Continuation<? super Object> completion) {
        return reduce(state, action, channel, (SuspendLambda) null);
    }
}
