/*
 * Acts as a reducer whose branch is fixed by kind at construction. It turns each action into
 * either a SuspendDispatcher around a suspend lambda or emptyFlow(). Each lambda receives this
 * factory, and through it the delegate component, so they share whatever state that component
 * holds. Kind 0 relies on that component being a TimedCache.
 */
package app.lifecycle2;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.FlowKt;

import app.zallemex.SuspendDispatcher;

import app.care.debugmenu.AppState;

import app.features.ShouldShowInterstitial;
import app.features.ShowInterstitialSuspendLambda;

import app.provisioning3.SetLifecycle;

import app.screens2.SettingsScreens3;

import app.setup2.SetupCoroutine;

import app.websocket.ItemListHolder;

import app.wellbeing.reducer.Action;
import app.wellbeing.reducer.Action2;
import app.wellbeing.reducer.Reducer;
import app.wellbeing.reducer.State;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class LifecycleCoroutineFactory implements Reducer, KoinComponent {
   /**
    * Takes 0, 1, or any other value for the default branch; kind 7 behaves exactly like kind 2.
    */
   public final int kind;
   public final KoinComponent delegate;

   /**
    * Arguments run component first and kind second, the reverse of the field order.
    */
   public LifecycleCoroutineFactory(KoinComponent factory, int kind) {
      this.kind = kind;
      this.delegate = factory;
   }

   @Override
   public final Object reduce(State state, Action2 action, MutableSharedFlow emitter, SuspendLambda continuation) {
      // Actions a branch does not recognise yield emptyFlow() instead of a dispatcher.
      switch (this.kind) {
         case 0:
            {
               // The cast runs before any action test, so a state that is not an AppState fails
               // even for actions that would end in emptyFlow().
               AppState appState = (AppState) state;
               Object handler;
               // SetLifecycle is tested first, so an action that is also an ItemListHolder gets
               // the cache-clearing lambda.
               if (action instanceof SetLifecycle) {
                  ClearCacheOnBackground lambda = new ClearCacheOnBackground((Action) action, this, null);
                  handler = new SuspendDispatcher(lambda);
               } else if (action instanceof ItemListHolder) {
                  RoutineListState lambda = new RoutineListState(action, this, appState, null);
                  handler = new SuspendDispatcher(lambda);
               } else {
                  handler = FlowKt.emptyFlow();
               }
               return handler;
            }
         case 1:
            {
               // There is no type test here: every action gets a SetupCoroutine.
               SetupCoroutine lambda = new SetupCoroutine(action, this, null);
               return new SuspendDispatcher(lambda);
            }
         default:
            {
               Object handler;
               if (action instanceof ShouldShowInterstitial) {
                  // Only this branch passes the emitter on to its lambda.
                  ShowInterstitialSuspendLambda lambda = new ShowInterstitialSuspendLambda(action, this, emitter, null);
                  handler = new SuspendDispatcher(lambda);
               } else {
                  handler = FlowKt.emptyFlow();
               }
               return handler;
            }
      }
   }

   @Override
   public final Koin getKoin() {
      // Every branch returns the same Koin, so kind does not change dependency lookup.
      switch (this.kind) {
         case 0:
            return SettingsScreens3.getKoin();
         case 1:
            return SettingsScreens3.getKoin();
         default:
            return SettingsScreens3.getKoin();
      }
   }
}
