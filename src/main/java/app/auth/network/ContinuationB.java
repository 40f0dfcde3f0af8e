package app.auth.network;

import Nz.y_2;

public final class ContinuationB extends vA.c_2 {
   public int label;
   public AuthApiClient savedClient;
   public y_2 savedError;
   public Object result;
   public final AuthApiClient owner;

   public ContinuationB(AuthApiClient owner, vA.c_2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // Setting the high bit marks a resumed call so handleErrorResponse continues at the saved
      // label instead of starting again.
      this.label |= Integer.MIN_VALUE;
      return this.owner.handleErrorResponse(null, this);
   }
}
