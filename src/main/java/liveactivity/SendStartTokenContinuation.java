/*
 * Keeps the suspended state of SendLiveActivityStartToken.execute: the instance and two strings
 * saved across a suspension, the result handed back on resume and the label of the next step.
 */
package liveactivity;

import com.ixretra.oneapp.prileno.domain.usecases.SendLiveActivityStartToken;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendStartTokenContinuation extends ContinuationImpl {
   public SendLiveActivityStartToken savedInstance;
   public String savedFirstString;
   public String savedSecondString;
   public final SendLiveActivityStartToken sendToken;
   public Object result;
   public int label;

   public SendStartTokenContinuation(SendLiveActivityStartToken token, Continuation completion) {
      super(completion);
      this.sendToken = token;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // Re-enters execute with a null argument and this object; label 1 arrives as 1 | MIN_VALUE =
      // -2147483647.
      return this.sendToken.execute(null, this);
   }
}
