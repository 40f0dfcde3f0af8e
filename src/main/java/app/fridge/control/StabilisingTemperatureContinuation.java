package app.fridge.control;

import app.temperature.TemperatureStabiliser;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Suspension state of TemperatureStabiliser.stabilise; a finished value is boxed into a result.
public final class StabilisingTemperatureContinuation extends ContinuationImpl {
   public Object result;
   public int label;

   public StabilisingTemperatureContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the high bit tells stabilise that this is a resumption.
      this.label |= Integer.MIN_VALUE;

      Object value = TemperatureStabiliser.stabilise(null, null, null, null, this);
      // A suspension marker is passed through untouched, and any other value is wrapped in a kotlin.Result.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : adapters.ResultBox.success(value);
   }
}
