package app.fridge.control;

import app.temperature.TemperatureStabiliser;

// Suspension state of TemperatureStabiliser.stabilise; a finished value is boxed into a result.
public final class StabilisingTemperatureContinuation extends vA.c_2 {
   public Object result;
   public int label;

   public StabilisingTemperatureContinuation(tA.c_2 completion) {
      super(completion);
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // Setting the high bit tells stabilise that this is a resumption.
      this.label |= Integer.MIN_VALUE;

      Object value = TemperatureStabiliser.stabilise(null, null, null, null, this);
      // A suspension marker is passed through untouched, and any other value is wrapped in pA.p_2.
      return value == uA.a_2.COROUTINE_SUSPENDED ? value : new pA.p_2(value);
   }
}
