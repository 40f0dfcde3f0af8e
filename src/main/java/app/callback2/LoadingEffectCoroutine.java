/*
 * Starts a warranty refresh from a coroutine body when the warranty list view model is active.
 * invoke builds a fresh instance with the given continuation through create and runs invokeSuspend
 * directly with Unit. The refresh runs as a RefreshWarrantiesCoroutine launched in the view
 * model's own context, so this body returns Unit at once and does not wait for it.
 */
package app.callback2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.screens2.HomeScreenKt;

import checkout.StatefulViewModel;

import warranty.RefreshWarrantiesCoroutine;
import warranty.WarrantyInfosListViewModel;

public final class LoadingEffectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final WarrantyInfosListViewModel viewModel;

   public LoadingEffectCoroutine(WarrantyInfosListViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      LoadingEffectCoroutine coroutine = (LoadingEffectCoroutine)this.create(scope, (Continuation)continuation);
      Unit result = Unit.INSTANCE;
      coroutine.invokeSuspend(result);
      return result;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new LoadingEffectCoroutine(viewModel, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume value is rethrown here, before the view model is touched.
      HomeScreenKt.throwIfFailed(result);
      WarrantyInfosListViewModel viewModel = this.viewModel;
      // An inactive view model gets no refresh launched.
      if (viewModel.isActive) {
         // The same view model both owns the launch and is the target of the refresh.
         StatefulViewModel.launchInViewModelContext(viewModel, new RefreshWarrantiesCoroutine(viewModel, (Continuation)null));
      }

      return Unit.INSTANCE;
   }
}
