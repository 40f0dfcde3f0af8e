/*
 * Holds six collaborators given at construction and, for each handled action, returns a
 * SuspendDispatcher around a new EventHandlerCoroutine built from the action, this handler, the
 * state and the command channel. The two static accessors give code outside the class the store
 * and the CreateFavorite instance.
 */
package app.wellbeing;

import app.dalvolia.RobotStateMapper;
import app.zallemex.SuspendDispatcher;
import app.care.debugmenu.AppState;
import app.flow.CommandChannel;
import app.connectivity2.LabelResolver;
import kotlin.coroutines.Continuation;
import app.api.Dispatcher;
import favorites.CreateFavorite;
import favorites.RemoveFavorite;
import app.favorites.FavoritesStore;
import app.wellbeing.reducer.Action2;
import app.wellbeing.reducer.EffectHandler;
import app.wellbeing.reducer.State;

/**
 * Runs the effects of the favorites feature in an effect coroutine.
 */
public final class FavoritesEffectHandler implements EffectHandler {
    public final FavoritesStore         store;
    public final Dispatcher             dispatcher;
    public final RobotStateMapper              api;
    public final CreateFavorite        navigator;
    public final RemoveFavorite         tracker;
    public final LabelResolver              logger;

    public FavoritesEffectHandler(
        FavoritesStore  store,
        Dispatcher      dispatcher,
        RobotStateMapper       api,
        CreateFavorite  navigator,
        RemoveFavorite  tracker,
        LabelResolver           logger
    ) {
        this.store      = store;
        this.dispatcher = dispatcher;
        this.api        = api;
        this.navigator  = navigator;
        this.tracker    = tracker;
        this.logger     = logger;
    }

    public static final CreateFavorite navigatorOf(FavoritesEffectHandler handler) {
        return handler.navigator;
    }

    public static final FavoritesStore storeOf(FavoritesEffectHandler handler) {
        return handler.store;
    }

    @Override
    public final Object handle(State state, Action2 action, CommandChannel channel,
                         Continuation coroutine) {
        // The state must be an AppState; any other State implementation makes this cast throw
        // ClassCastException.
        AppState s = (AppState) state;
        // Each call builds a fresh EventHandlerCoroutine and SuspendDispatcher that capture the
        // current state and channel.
        return new SuspendDispatcher(
            new EventHandlerCoroutine(action, this, s, channel, null));
    }
}
