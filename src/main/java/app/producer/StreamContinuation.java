package app.producer;

import app.remote.ActionRouter;

import coroutines.Continuation;

public final class StreamContinuation extends continuation.Continuation {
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
         // Same resume marking as ChannelContinuation; the router picks up the stored result.
         label |= Integer.MIN_VALUE;
         return router.route(null, this);
      }
   }
