/*
 * Keeps the suspended state of DeleteLiveActivityStartToken.execute: the instance and String
 * argument saved across a suspension, the result handed back on resume and the label of the next
 * step.
 */
package liveactivity;

import com.ixretra.oneapp.prileno.domain.usecases.DeleteLiveActivityStartToken;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteStartTokenContinuation extends ContinuationImpl {
   public DeleteLiveActivityStartToken savedInstance;
   public String savedArgument;
   public final DeleteLiveActivityStartToken deleteToken;
   public Object result;
   public int label;

   public DeleteStartTokenContinuation(DeleteLiveActivityStartToken token, Continuation completion) {
      super(completion);
      this.deleteToken = token;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // Re-enters execute with a null argument and this object; label 1 arrives as 1 | MIN_VALUE =
      // -2147483647.
      return this.deleteToken.execute(null, this);
   }
}
