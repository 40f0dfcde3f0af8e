/*
 * Holds the state of a suspended SubscribedGroupsClient.updateSubscribedGroup call across a
 * suspension, including a RequestSpec, a String and a CallOutcome. On resume, invokeSuspend
 * records the result, sets the flag bit in label and calls updateSubscribedGroup with null, null,
 * false and itself.
 */
package app.continuation5;

import app.model.RequestSpec;
import app.outcome.CallOutcome;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWithFlag extends ContinuationImpl {
   public RequestSpec L$0;
   public String L$1;
   public Object L$2;
   public CallOutcome L$3;
   public Object result;
   public int label;
   /**
    * Fixed at construction; this is the client whose updateSubscribedGroup is re-entered on every
    * resume.
    */
   public final SubscribedGroupsClient this$0;

   public ContinuationWithFlag(SubscribedGroupsClient owner, ContinuationImpl completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of the suspended function
      this.label |= Integer.MIN_VALUE;
      return this.this$0.updateSubscribedGroup(null, null, false, this);
   }
}
