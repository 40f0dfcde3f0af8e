package liveactivity;

import com.ixretra.oneapp.prileno.domain.usecases.DeleteLiveActivityUpdateTokens;

/**
 * Continuation for DeleteLiveActivityUpdateTokens.execute; savedInstance keeps the use case
 * reachable across a suspension.
 */
public final class DeleteUpdateTokensContinuation extends vA.c_2 {
   public DeleteLiveActivityUpdateTokens savedInstance;
   public final DeleteLiveActivityUpdateTokens deleteTokens;
   public Object result;
   public int label;

   public DeleteUpdateTokensContinuation(DeleteLiveActivityUpdateTokens tokens, tA.c_2 completion) {
      super(completion);
      this.deleteTokens = tokens;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // Re-enters execute with null input, since the real arguments live in this continuation's
      // fields.
      return this.deleteTokens.execute(null, this);
   }
}
