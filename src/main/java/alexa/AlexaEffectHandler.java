/*
 * For each action, builds a LinkAccountHandler holding the action, this handler (with its
 * repository and settings), the dispatch channel and the state, and returns it wrapped in a
 * SuspendDispatcher.
 */
package alexa;

import app.zallemex.SuspendDispatcher;
import app.connectivity2.TrackingDispatcher;
import app.care.debugmenu.AppState;
import kotlin.coroutines.Continuation;
import app.wellbeing.reducer.Action2;
import app.wellbeing.reducer.EffectHandler;
import app.wellbeing.reducer.State;
import repository.AlexaRepository;
import app.flow.CommandChannel;

public final class AlexaEffectHandler implements EffectHandler {
    public final AlexaRepository repository;
    public final TrackingDispatcher settings;

    public AlexaEffectHandler(AlexaRepository repository, TrackingDispatcher settings) {
        this.repository = repository;
        this.settings = settings;
    }

    @Override
    public final Object handle(State state, Action2 action, CommandChannel dispatch, Continuation continuation) {
        // Throws ClassCastException if the reducer's state is not an AppState.
        AppState appState = (AppState) state;
        return new SuspendDispatcher(new LinkAccountHandler(action, this, dispatch, appState, null));
    }
}
