/*
 * Acts as a coroutine body that runs once: when the favorite in the given list state is selected,
 * it asks the view model to apply a FavoriteEditAction built with code 7. invoke builds a fresh
 * instance through create, bound to the passed continuation, and runs invokeSuspend at once with
 * Unit. invokeSuspend never suspends, so every call ends with Unit.
 */
package app.action;

import kotlin.jvm.functions.Function2;

import app.favorite.Favorite;

import app.favorite.edit.FavoriteEditAction;
import app.reader.FavoriteEditViewModel;
import app.reader.ListItemSpec;

import app.screens2.HomeScreenKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FlagResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ListItemSpec state;
   public final FavoriteEditViewModel viewModel;

   /**
    * Arity 2 matches Function2: the lambda takes a scope argument and a continuation.
    */
   public FlagResetCoroutine(ListItemSpec state, FavoriteEditViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.state = state;
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      FlagResetCoroutine coroutine = (FlagResetCoroutine)this.create(scope, (Continuation)continuation);
      Unit result = Unit.INSTANCE;
      coroutine.invokeSuspend(result);
      return result;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The scope value is dropped; only the captured state, view model and the new continuation
      // go into the copy.
      return new FlagResetCoroutine(state, viewModel, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows when the resume value carries a failure, so this check runs before any state is
      // read.
      HomeScreenKt.throwIfFailed(result);
      Favorite favorite = state.favorite;
      boolean selected;
      // A null favorite counts as not selected, so no action is dispatched for it.
      if (favorite != null && favorite.isSelected()) {
         selected = true;
      } else {
         selected = false;
      }

      if (selected) {
         FavoriteEditViewModel viewModel = this.viewModel;
         viewModel.updateState(new FavoriteEditAction(viewModel, 7));
      }

      return Unit.INSTANCE;
   }
}
