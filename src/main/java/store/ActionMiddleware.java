package store;

import app.wellbeing.reducer.Action2;
import app.wellbeing.reducer.State;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * A store middleware in its compiled form: for the reduced state and the action it returns the
 * further work (a flow of actions, or an empty flow), its one-off effects going to the channel.
 */
public interface ActionMiddleware {
    Object handle(State state, Action2 action, MutableSharedFlow channel, SuspendLambda continuation);
}
