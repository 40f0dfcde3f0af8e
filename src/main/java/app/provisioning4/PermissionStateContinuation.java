package app.provisioning4;

import setupflow.SetupState;

/**
 * Continuation for PermissionHandler.handlePermissionRequest; the saved handler, values, state and
 * flag are restored after each suspension.
 */
public final class PermissionStateContinuation extends vA.c_2 {
   public PermissionHandler savedHandler;
   public Object savedFirst;
   public Object savedSecond;
   public SetupState savedState;
   public boolean savedFlag;
   public final PermissionHandler owner;
   public Object result;
   public int label;

   public PermissionStateContinuation(PermissionHandler owner, vA.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // Resuming calls back in with nulls, relying on the saved fields rather than fresh
      // arguments.
      return PermissionHandler.handlePermissionRequest(this.owner, null, null, null, this);
   }
}
