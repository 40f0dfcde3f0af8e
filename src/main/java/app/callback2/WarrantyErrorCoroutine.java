/*
 * Shows a warning snackbar with the text for the key Error_LoadWarranty_Title when the warranty
 * details view model is active and the observed state holds a WarrantyLoadError. invoke creates a
 * fresh instance for the continuation and runs the body straight away, and the body does not
 * suspend. Both conditions are checked each time the body runs, so any state value that is not a
 * WarrantyLoadError shows nothing.
 */
package app.callback2;

import kotlin.jvm.functions.Function2;

import app.animation.LogLevel2;
import app.snackbar.SnackbarController;

import app.api.Keys;

import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;

import kotlinx.coroutines.CoroutineScope;

import app.screens2.HomeScreenKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.material3.SnackbarHostState;

import warranty.WarrantyDetailsViewModel;
import warranty.WarrantyLoadError;

import androidx.compose.runtime.MutableState;

public final class WarrantyErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CoroutineScope context;
   public final WarrantyDetailsViewModel warrantyState;
   public final SnackbarHostState snackbarHost;
   public final LabelResolver navigator;
   /**
    * Compose state whose value is read once per run; only the value at that moment is tested.
    */
   public final MutableState stateFlow;

   public WarrantyErrorCoroutine(WarrantyDetailsViewModel warrantyState, CoroutineScope context, SnackbarHostState snackbarHost, LabelResolver navigator, MutableState stateFlow, Continuation continuation) {
      super(2, continuation);
      this.warrantyState = warrantyState;
      this.context = context;
      this.snackbarHost = snackbarHost;
      this.navigator = navigator;
      this.stateFlow = stateFlow;
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      WarrantyErrorCoroutine coroutine = (WarrantyErrorCoroutine)this.create(scope, (Continuation)continuation);
      Unit result = Unit.INSTANCE;
      coroutine.invokeSuspend(result);
      return result;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // create copies every stored field, so the new instance checks the same state holder and
      // view model.
      return new WarrantyErrorCoroutine(warrantyState, context, snackbarHost, navigator, stateFlow, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      HomeScreenKt.throwIfFailed(result);
      // isActive is tested first, so the state value is read only for an active view model.
      if (warrantyState.isActive && stateFlow.getValue() instanceof WarrantyLoadError) {
         LogLevel2 level = LogLevel2.WARNING;
         String message = ResourceStrings.getString2(Keys.of("Error_LoadWarranty_Title"));
         SnackbarController.showSnackbar(context, snackbarHost, level, message, null, null, null, 120);
      }

      return Unit.INSTANCE;
   }
}
