/*
 * Coroutine body that writes a fixed int into a Compose MutableState when run. invoke makes a
 * fresh copy bound to the continuation via create and runs it with Unit. invokeSuspend passes the
 * resumed result to throwIfFailed, then sets the state and returns Unit without suspending.
 */
package flow.coroutine;

import kotlinx.coroutines.CoroutineScope;
import app.screens2.HomeScreenKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LaunchedEffectLambda extends SuspendLambda implements Function2<Object, Object, Object> {

   public final MutableState channel;
   public final int value;

   public LaunchedEffectLambda(MutableState channel, int value, Continuation completion) {
      super(2, completion);
      this.channel = channel;
      this.value = value;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((LaunchedEffectLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      // The copy keeps the same state object and int, so every run writes to that one shared
      // state.
      return new LaunchedEffectLambda(this.channel, this.value, completion);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      HomeScreenKt.throwIfFailed(obj);
      // The int is boxed for setValue, so a value of 3 leaves the state holding Integer 3.
      this.channel.setValue(this.value);
      return Unit.INSTANCE;
   }
}
