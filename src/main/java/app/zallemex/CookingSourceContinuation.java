package app.zallemex;

/**
 * Continuation for SearchQueryMapper.a when resuming a cooking source lookup.
 */
public final class CookingSourceContinuation extends vA.c_2 {
   public final SearchQueryMapper source;
   public Object result;
   public int label;

   public CookingSourceContinuation(SearchQueryMapper source, tA.c_2 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // The null argument is replaced by the state restored from this continuation.
      return this.source.a(null, this);
   }
}
