package app.zallemex;

/**
 * Continuation for SearchQueryMapper.a that keeps the collector across a suspension.
 */
public final class CookingCollectContinuation extends vA.c_2 {
   public aC.j savedCollector;
   public final SearchQueryMapper source;
   public Object result;
   public int label;

   public CookingCollectContinuation(SearchQueryMapper source, tA.c_2 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // The saved collector is used on re-entry, not the null passed here.
      return this.source.a(null, this);
   }
}
