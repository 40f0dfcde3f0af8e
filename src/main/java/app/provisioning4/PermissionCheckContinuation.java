package app.provisioning4;

/**
 * Continuation for PermissionHandler.sendTimestamp; savedCollector keeps the collector alive while
 * suspended.
 */
public final class PermissionCheckContinuation extends vA.c_2 {
   public aC.j savedCollector;
   public final PermissionHandler owner;
   public Object result;
   public int label;

   public PermissionCheckContinuation(PermissionHandler owner, vA.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // Null arguments are ignored on resume because sendTimestamp reads its state back from this
      // continuation.
      return PermissionHandler.sendTimestamp(this.owner, null, null, this);
   }
}
