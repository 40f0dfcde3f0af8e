/*
 * Holds the suspended state of handleErrorResponse: a resume label, a saved client, a saved HTTP
 * status and the last result. Resuming stores the result, sets the sign bit of label and re-enters
 * that method with this object.
 */
package app.auth.network;

import io.ktor.http.HttpStatusCode;

public final class ContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public AuthApiClient savedClient;
   public HttpStatusCode savedError;
   public Object result;
   public final AuthApiClient owner;

   public ContinuationB(AuthApiClient owner, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.handleErrorResponse(null, this);
   }
}
