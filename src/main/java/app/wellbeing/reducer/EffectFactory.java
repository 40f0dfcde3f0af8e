package app.wellbeing.reducer;

import app.flow.CommandChannel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * A side-effect handler of the app store under the shape that app.analytics.AnalyticsEffectFactory
 * implements: {@link #createEffect} is {@link EffectHandler#handle} under another name (the
 * compiled form of a suspend function, its continuation last). Being an {@link EffectHandler}, the
 * store runs it like every other handler (MiddlewareCoroutine): what createEffect returns (a flow of
 * actions) is collected and dispatched.
 */
public interface EffectFactory extends EffectHandler {
    Object createEffect(State state, Action2 action, CommandChannel channel, SuspendLambda continuation);

    @Override
    default Object handle(State state, Action2 action, CommandChannel channel, Continuation continuation) {
        return createEffect(state, action, channel, continuation instanceof SuspendLambda ? (SuspendLambda) continuation : null);
    }
}
