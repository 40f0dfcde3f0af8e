package app.auth.network;

public final class ContinuationA extends vA.c_2 {
   public int label;
   public AuthApiClient savedClient;
   public Object result;
   public final AuthApiClient owner;

   public ContinuationA(AuthApiClient owner, vA.c_2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // Setting the high bit marks a resumed call so requestSessionId continues at the saved label
      // instead of starting again.
      this.label |= Integer.MIN_VALUE;
      return this.owner.requestSessionId(null, this);
   }
}
