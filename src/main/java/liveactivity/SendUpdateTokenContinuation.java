/*
 * Holds the resume state of SendLiveActivityUpdateToken.handleEvent: the use case to call back,
 * the result handed in on resume and the step label; no other values are saved.
 */
package liveactivity;

import com.ixretra.oneapp.prileno.domain.usecases.SendLiveActivityUpdateToken;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendUpdateTokenContinuation extends ContinuationImpl {
   public final SendLiveActivityUpdateToken sendUpdateToken;
   public Object result;
   public int label;

   public SendUpdateTokenContinuation(SendLiveActivityUpdateToken token, Continuation completion) {
      super(completion);
      this.sendUpdateToken = token;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // Re-enters handleEvent with a null argument and this object; label 1 arrives as 1 |
      // MIN_VALUE = -2147483647.
      return this.sendUpdateToken.handleEvent(null, this);
   }
}
