package app.zallemex;

import app.coroutine3.ResumeDispatcher;
import app.dispatch.SuspendLambdaDispatcher;

/**
 * Flow that wraps the downstream collector in a dispatcher chosen by kind before collecting
 * upstream.
 */
public final class SwitchingFlowCollector implements aC.i_2 {
   // selects which collector wraps the downstream collector
   public final int kind;
   public final aC.u_2 upstream;

   public SwitchingFlowCollector(aC.u_2 upstream, int kind) {
      this.kind = kind;
      this.upstream = upstream;
   }

   @Override
   public final Object b(aC.j collector, tA.c_2 completion) {
      switch (this.kind) {
      case 0: {
         SuspendLambdaDispatcher dispatcher = new SuspendLambdaDispatcher(collector, 17);
         Object outcome = this.upstream.b(dispatcher, completion);
         // Any non-suspended outcome is reported as Unit, while a suspension marker passes through
         // so the caller suspends too.
         return outcome != uA.a_2.COROUTINE_SUSPENDED ? pA.C_2.a : outcome;
      }
      default: {
         ResumeDispatcher dispatcher = new ResumeDispatcher(collector, 11);
         Object outcome = this.upstream.b(dispatcher, completion);
         return outcome != uA.a_2.COROUTINE_SUSPENDED ? pA.C_2.a : outcome;
      }
      }
   }
}
