/*
 * Holds the state of a suspended CleanFunction.invoke call. Resuming stores the result, then calls
 * function.invoke again with this object.
 */
package app.cache;

import appliance.clean.CleanFunction;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResultWrapper extends ContinuationImpl {
   public Object result;
   public int labelState;
   public final CleanFunction function;

   public SuspendResultWrapper(CleanFunction function, Continuation completion) {
      super(completion);
      this.function = function;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks labelState with the top bit before re-entry, which flags the call as a resume.
      this.labelState |= Integer.MIN_VALUE;
      return this.function.invoke(null, this);
   }
}
