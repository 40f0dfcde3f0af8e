/*
 * Shows a warning snackbar with the localized text for the key Error_SomethingWentWrong_Title, but
 * only while the warranty list view model reports isActive. invoke creates a fresh copy bound to
 * the given continuation and runs its body at once, and the body never suspends. The snackbar
 * request goes to SnackbarController with the stored coroutine scope and host state, so the
 * display work is left to that controller.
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

import warranty.WarrantyInfosListViewModel;

public final class ErrorSnackbarCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final WarrantyInfosListViewModel viewModel;
   public final CoroutineScope context;
   public final SnackbarHostState snackbarHost;
   public final LabelResolver navigator;

   public ErrorSnackbarCoroutine(WarrantyInfosListViewModel viewModel, CoroutineScope context, SnackbarHostState snackbarHost, LabelResolver navigator, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.context = context;
      this.snackbarHost = snackbarHost;
      this.navigator = navigator;
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      ErrorSnackbarCoroutine coroutine = (ErrorSnackbarCoroutine)this.create(scope, (Continuation)continuation);
      Unit result = Unit.INSTANCE;
      coroutine.invokeSuspend(result);
      return result;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The copy keeps every captured field, so it targets the same scope and host state.
      return new ErrorSnackbarCoroutine(viewModel, context, snackbarHost, navigator, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Throws any failure carried in the resume value before isActive is read.
      HomeScreenKt.throwIfFailed(result);
      // When isActive is false, nothing is shown and the body just returns Unit.
      if (viewModel.isActive) {
         LogLevel2 level = LogLevel2.WARNING;
         // The message is looked up each time the body runs, not cached in a field.
         String message = ResourceStrings.getString2(Keys.of("Error_SomethingWentWrong_Title"));
         SnackbarController.showSnackbar(context, snackbarHost, level, message, null, null, null, 120);
      }

      return Unit.INSTANCE;
   }
}
