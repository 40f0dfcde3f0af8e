package app.producer;

import app.coroutine3.ResumeDispatcher;

import coroutines.Continuation;

public final class FlowContinuation extends continuation.Continuation {
      public int label;
      public Object result;
      public final ResumeDispatcher dispatcher;
   
      public FlowContinuation(ResumeDispatcher dispatcher, Continuation completion) {
        super(completion);
            this.dispatcher = dispatcher;
      }
   
      @Override
      public final Object invokeSuspend(Object result) {
         this.result = result;
         // The sign bit flags a resume so the dispatcher continues from the saved label rather
         // than starting a new call.
         label |= Integer.MIN_VALUE;
         return dispatcher.invoke(null, this);
      }
   }
