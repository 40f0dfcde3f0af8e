/*
 * Holds the suspended state of requestSessionId: a resume label, a saved client and the last
 * result. Resuming re-enters that method with this object as its continuation.
 */
package app.auth.network;

public final class ContinuationA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public AuthApiClient savedClient;
   public Object result;
   public final AuthApiClient owner;

   public ContinuationA(AuthApiClient owner, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label; the lower bits keep the stored value.
      this.label |= Integer.MIN_VALUE;
      return this.owner.requestSessionId(null, this);
   }
}
