/*
 * Continuation used by ResumeDispatcher.invoke. On resume it stores the result and ORs
 * Integer.MIN_VALUE into label, leaving the lower bits intact. It then calls invoke again with a
 * null first argument and itself.
 */
package app.producer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.coroutine3.ResumeDispatcher;

import kotlin.coroutines.Continuation;

public final class FlowContinuation extends ContinuationImpl {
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
         label |= Integer.MIN_VALUE;
         return dispatcher.invoke(null, this);
      }
   }
