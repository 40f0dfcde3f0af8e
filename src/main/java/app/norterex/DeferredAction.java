/*
 * Suspendable two-argument lambda that, when run, navigates the NavController up one level, but
 * only if the action is enabled and the view state has remote control enabled. create copies the
 * three captured values into a fresh instance bound to the given continuation. invoke builds that
 * instance and runs its body at once, returning Unit. The body has no suspension point, so it
 * always finishes in one step.
 */
package app.norterex;


import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import app.screens2.HomeScreenKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

// Navigates up when the action is enabled and the view state allows it.
public final class DeferredAction extends SuspendLambda implements Function2<Object, Object, Object> {
   
      public final boolean enabled;
      public final NorteRexViewState state;
      public final NavController navController;
   
      public DeferredAction(boolean enabled, NorteRexViewState state, NavController navController, Continuation completion) 
      {
        // Arity 2 matches the two-argument invoke below.
        super(2, completion);
            this.enabled = enabled;
            this.state = state;
            this.navController = navController;
      }
   
      @Override
      public final Object invoke(Object scope, Object completion) 
      {
            // A fresh instance per call ties each run to its own continuation, while the flag,
            // state and controller references are shared with this one.
            DeferredAction action = (DeferredAction) create((CoroutineScope) scope, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            action.invokeSuspend(unit);
            return unit;
      }
   
      @Override
      public final Continuation create(Object value, Continuation completion) 
      {
            return new DeferredAction(this.enabled, this.state, this.navController, completion);
      }
   
      @Override
      public final Object invokeSuspend(Object result) 
      {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            HomeScreenKt.throwIfFailed(result);
            // Both conditions must hold; a disabled action or a view state with remote control off
            // leaves the back stack as it is.
            if (enabled && state.remoteControlEnabled) {
               navController.navigateUp();
            }
   
            return Unit.INSTANCE;
      }
   }
