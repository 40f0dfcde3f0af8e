/*
 * Coroutine body that calls the view model's onStart when run. invoke builds a fresh copy bound to
 * the given continuation through create, then runs it with Unit. invokeSuspend checks the resumed
 * result, calls onStart and returns Unit without suspending.
 */
package app.sync;

import kotlinx.coroutines.CoroutineScope;
import app.reader.FavoriteEditViewModel;
import app.screens2.HomeScreenKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FavoriteEditOnStartLambda extends SuspendLambda implements Function2<Object, Object, Object> {

   public final FavoriteEditViewModel viewModel;

   public FavoriteEditOnStartLambda(FavoriteEditViewModel viewModel, Continuation completion) {
      // Arity 2 matches Function2, which takes a scope plus a continuation.
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((FavoriteEditOnStartLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      // Only the view model carries over to the copy; the scope argument is ignored.
      return new FavoriteEditOnStartLambda(this.viewModel, completion);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      // The resumed result goes through throwIfFailed before onStart is reached.
      HomeScreenKt.throwIfFailed(obj);
      this.viewModel.onStart();
      return Unit.INSTANCE;
   }
}
