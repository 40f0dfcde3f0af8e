/*
 * Carries the resume state of SearchQueryMapper.a: the flow collector saved across a suspension,
 * the result handed in on resume and the step label.
 */
package app.zallemex;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class CookingCollectContinuation extends ContinuationImpl {
   public FlowCollector savedCollector;
   public final SearchQueryMapper source;
   public Object result;
   public int label;

   public CookingCollectContinuation(SearchQueryMapper source, Continuation completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // Calls a on the stored source again with a null first argument and this object; label 2
      // arrives as 2 | MIN_VALUE = -2147483646.
      return this.source.a(null, this);
   }
}
