/*
 * Holds the state of a suspended CookingRepository.fetchSetting call: a repository reference, two
 * objects, a String, the last result and the label. On resume, invokeSuspend records the result,
 * flags the label and calls fetchSetting with two nulls and itself.
 */
package app.sensor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SensorContinuationB extends ContinuationImpl {
   public CookingRepository L$0;
   public Object L$1;
   public Object L$2;
   public String L$3;
   public Object result;
   public int label;
   /**
    * Fixed at construction; this is the repository whose fetchSetting runs again on every resume.
    */
   public final CookingRepository this$0;

   public SensorContinuationB(CookingRepository owner, Continuation completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of the suspended function
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fetchSetting(null, null, this);
   }
}
