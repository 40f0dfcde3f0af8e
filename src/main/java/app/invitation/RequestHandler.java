/*
 * Reacts to a state change and action by returning a flow. handle casts the incoming state to
 * AppState and bundles it with the action, this handler and the shared flow into a
 * HouseholdCommandHandler. That handler then becomes the body of a cold kotlinx flow. The tile
 * provider, feature toggles, tracking dispatcher and lazily built language list are kept in
 * fields, and the handler reaches them through this instance. Dependencies beyond these come from
 * the global Koin container via getKoin.
 */
package app.invitation;

import kotlinx.coroutines.flow.MutableSharedFlow;
import app.care.debugmenu.AppState;
import app.connectivity2.FeatureToggleManager;
import app.connectivity2.TrackingDispatcher;
import app.device.WellbeingRemoteStorage;
import app.service.TileProvider;
import app.wellbeing.reducer.Action2;
import app.wellbeing.reducer.ApplianceStateChange;
import app.wellbeing.reducer.State;
import kotlin.LazyThreadSafetyMode;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RequestHandler implements ApplianceStateChange, KoinComponent {
   public final TileProvider tileProvider;
   public final FeatureToggleManager featureToggleManager;
   public final TrackingDispatcher trackingDispatcher;
   /**
    * Typed as Object but holds a kotlin Lazy, so readers must cast to Lazy and call getValue().
    * SYNCHRONIZED mode makes concurrent first readers wait, so the initializer runs once.
    */
   public final Object availableLanguages;

   public RequestHandler(TileProvider tileProvider, FeatureToggleManager featureToggleManager, WellbeingRemoteStorage wellbeingRemoteStorage, TrackingDispatcher trackingDispatcher) {
      this.tileProvider = tileProvider;
      this.featureToggleManager = featureToggleManager;
      this.trackingDispatcher = trackingDispatcher;
      // Computed once, on first access
      this.availableLanguages = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AvailableLanguagesInitializer());
   }

   @Override
   public final Object handle(State state, Action2 action, MutableSharedFlow scope, SuspendLambda continuation) {
      // Throws ClassCastException if the caller passes a State that is not an AppState.
      AppState appState = (AppState)state;
      HouseholdCommandHandler handler = new HouseholdCommandHandler(action, this, scope, appState, null);
      return kotlinx.coroutines.flow.FlowKt.flow(handler);
   }

   @Override
   public final Koin getKoin() {
      return org.koin.java.KoinJavaComponent.getKoin();
   }
}
