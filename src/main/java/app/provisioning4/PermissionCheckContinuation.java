/*
 * Holds the suspended state of PermissionHandler.sendTimestamp: the flow collector saved across a
 * suspension, the result handed in on resume and the label of the step to continue from.
 */
package app.provisioning4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class PermissionCheckContinuation extends ContinuationImpl {
   public FlowCollector savedCollector;
   public final PermissionHandler owner;
   public Object result;
   public int label;

   public PermissionCheckContinuation(PermissionHandler owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // Re-enters sendTimestamp with null arguments and this object as its continuation; a label
      // of 1 arrives as 1 | MIN_VALUE = -2147483647.
      return PermissionHandler.sendTimestamp(this.owner, null, null, this);
   }
}
