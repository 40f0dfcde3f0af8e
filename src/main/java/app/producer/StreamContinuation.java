/*
 * Continuation used by ActionRouter.route. On resume it records the result and sets the high bit
 * of label while keeping the lower bits. It then calls route again with a null first argument and
 * itself.
 */
package app.producer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.remote.ActionRouter;

import kotlin.coroutines.Continuation;

public final class StreamContinuation extends ContinuationImpl {
      public int label;
      public Object result;
      public final ActionRouter router;
   
      public StreamContinuation(ActionRouter router, Continuation completion) {
        super(completion);
            this.router = router;
      }
   
      @Override
      public final Object invokeSuspend(Object result) {
         this.result = result;
         label |= Integer.MIN_VALUE;
         return router.route(null, this);
      }
   }
