/*
 * Keeps the suspended state of DeleteLiveActivityUpdateTokens.execute: the instance saved across a
 * suspension, the result handed back on resume and the label of the step to continue from.
 */
package liveactivity;

import com.ixretra.oneapp.prileno.domain.usecases.DeleteLiveActivityUpdateTokens;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteUpdateTokensContinuation extends ContinuationImpl {
   public DeleteLiveActivityUpdateTokens savedInstance;
   public final DeleteLiveActivityUpdateTokens deleteTokens;
   public Object result;
   public int label;

   public DeleteUpdateTokensContinuation(DeleteLiveActivityUpdateTokens tokens, Continuation completion) {
      super(completion);
      this.deleteTokens = tokens;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // Re-enters execute with a null argument and this object; label 2 arrives as 2 | MIN_VALUE =
      // -2147483646.
      return this.deleteTokens.execute(null, this);
   }
}
