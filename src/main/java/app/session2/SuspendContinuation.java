/*
 * Continuation used by ResumeDispatcher.invoke. On resume it keeps the incoming result and ORs
 * Integer.MIN_VALUE into label, so the sign bit is set and the lower bits stay as they were. It
 * then calls invoke again with null and itself.
 */
package app.session2;

import app.coroutine3.ResumeDispatcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
      public int label;
      public Object result;
      public final ResumeDispatcher dispatcher;
   
      public SuspendContinuation(ResumeDispatcher dispatcher, Continuation completion) {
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
