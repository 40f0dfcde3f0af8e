/*
 * Holds the state of a suspended SubscribedGroupsClient.fetchSubscribedGroups call across
 * suspensions: several Strings, a RequestSpec, a CallOutcome, an extra object and three ints. On
 * resume, invokeSuspend stores the result and flags the label, then re-enters
 * fetchSubscribedGroups with three nulls and itself.
 */
package app.continuation5;

import app.model.RequestSpec;
import app.outcome.CallOutcome;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWithResult extends ContinuationImpl {
   public String L$0;
   public String L$1;
   public RequestSpec L$2;
   public String L$3;
   public String L$4;
   public CallOutcome L$5;
   public Object L$6;
   public int I$0;
   public int I$1;
   public int I$2;
   public Object result;
   public int label;
   /**
    * Set once in the constructor; this is the client whose fetchSubscribedGroups runs again when
    * the coroutine resumes.
    */
   public final SubscribedGroupsClient this$0;

   public ContinuationWithResult(SubscribedGroupsClient owner, ContinuationImpl completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of the suspended function
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fetchSubscribedGroups(null, null, null, this);
   }
}
