/*
 * Posts work to a view from a coroutine. invoke builds a fresh instance through create, runs its
 * body once with Unit and returns Unit. The body queues a PostedRunnable holding the view and
 * message with view.post.
 */
package app.filter.indicator;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import runnables.PostedRunnable;

import app.screens2.HomeScreenKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that posts a runnable carrying the message to the view.
 */
public final class ViewPostCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final View view;
   public final String message;

   public ViewPostCoroutine(View view, String message, Continuation continuation) {
      // Arity 2 matches the Function2 signature of scope plus continuation.
      super(2, continuation);
      this.view = view;
      this.message = message;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ViewPostCoroutine coroutine = (ViewPostCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ViewPostCoroutine(view, message, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      HomeScreenKt.throwIfFailed(result);
      View view = this.view;
      String message = this.message;
      // view.post only queues the runnable; it runs later on the thread of the view's message
      // queue, after this body has already returned Unit without suspending.
      view.post(new PostedRunnable(29, view, message));
      return Unit.INSTANCE;
   }
}
