package app.zallemex;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for SearchQueryMapper.a when resuming a cooking source lookup.
 */
public final class CookingSourceContinuation extends ContinuationImpl {
   public final SearchQueryMapper source;
   public Object result;
   public int label;

   public CookingSourceContinuation(SearchQueryMapper source, Continuation completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // The null argument is replaced by the state restored from this continuation.
      return this.source.a(null, this);
   }
}
