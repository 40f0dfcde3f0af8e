/*
 * Turns each action the store dispatches into a flow of account side effects. The constructor
 * keeps the store, auth, tracking, Gigya, feature-toggle and app-context collaborators in public
 * fields. handle passes them, through this, to an AccountEffectFlow along with the action, the
 * state and the command stream.
 */
package app.account2;

import app.auth.gigya.GigyaInitializer;
import app.auth2.AuthRepository;
import app.connectivity2.AppContext;
import app.connectivity2.FeatureToggleManager;
import app.connectivity2.TrackingDispatcher;
import app.localization.CountryRepository2;
import app.care.debugmenu.AppState;
import app.wellbeing.reducer.Action2;
import app.wellbeing.reducer.EffectHandler;
import app.wellbeing.reducer.State;
import store.StoreProvider;

public final class AccountEffectHandler implements app.wellbeing.reducer.ActionHandler {
    public final AppContext appContext;
    public final AuthRepository authRepository;
    public final FeatureToggleManager featureToggleManager;
    public final GigyaInitializer gigyaInitializer;
    public final StoreProvider store;
    public final TrackingDispatcher trackingDispatcher;
    public AccountEffectHandler(final StoreProvider store, final AuthRepository authRepository, final TrackingDispatcher trackingDispatcher, final GigyaInitializer gigyaInitializer, final FeatureToggleManager featureToggleManager, final AppContext appContext, final CountryRepository2 countryRepository) {
        this.store = store;
        this.authRepository = authRepository;
        this.trackingDispatcher = trackingDispatcher;
        this.gigyaInitializer = gigyaInitializer;
        this.featureToggleManager = featureToggleManager;
        this.appContext = appContext;
    }
    @Override
    public Object handle(final State state, final Action2 action, final kotlinx.coroutines.flow.MutableSharedFlow commands, final kotlin.coroutines.Continuation $completion) {
        // Returns a cold flow at once without suspending, and the effect logic runs only when the
        // flow is collected, once per collection. A state that is not an AppState reaches
        // AccountEffectFlow as null.
        return kotlinx.coroutines.flow.FlowKt.flow(new AccountEffectFlow(action, this, state instanceof AppState ? (AppState) state : null, commands, null));
    }
}
