/*
 * Keeps the values PermissionHandler.handlePermissionRequest saves across a suspension: a handler,
 * two untyped values, an appliance state and a flag, next to the resumed result and the step
 * label.
 */
package app.provisioning4;

import app.setup2.ApplianceState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PermissionStateContinuation extends ContinuationImpl {
   public PermissionHandler savedHandler;
   public Object savedFirst;
   public Object savedSecond;
   public ApplianceState savedState;
   public boolean savedFlag;
   public final PermissionHandler owner;
   public Object result;
   public int label;

   public PermissionStateContinuation(PermissionHandler owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // Resumes by calling handlePermissionRequest again with null arguments and this object,
      // whose label tells it which step to continue from.
      return PermissionHandler.handlePermissionRequest(this.owner, null, null, null, this);
   }
}
