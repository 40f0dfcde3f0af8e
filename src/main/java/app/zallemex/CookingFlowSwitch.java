package app.zallemex;

import app.checkout.models.OperatorFlow;
import app.coroutine3.ResumeDispatcher;
import app.dispatch.SuspendLambdaDispatcher;
import mapping.MappingCollector;

/**
 * Flow that wraps the downstream collector by kind: cases 0 to 4 use dispatchers, 5 to 8 use
 * mapping collectors, and any other value uses an operator flow.
 */
public final class CookingFlowSwitch implements aC.i_2 {
   // selects which collector wraps the downstream collector
   public final int kind;
   public final aC.d0_2 upstream;

   public CookingFlowSwitch(aC.d0_2 upstream, int kind) {
      this.kind = kind;
      this.upstream = upstream;
   }

   @Override
   public final Object b(aC.j collector, tA.c_2 completion) {
      switch (this.kind) {
      // The integer passed to each wrapper picks its behaviour, so changing a case number or
      // constant changes which transformation runs.
      case 0: {
         SuspendLambdaDispatcher dispatcher = new SuspendLambdaDispatcher(collector, 19);
         Object outcome = this.upstream.b(dispatcher, completion);
         // Every branch returns Unit when collection finished and the suspension marker otherwise,
         // so callers can tell whether to suspend.
         return outcome != uA.a_2.COROUTINE_SUSPENDED ? pA.C_2.a : outcome;
      }
      case 1: {
         ResumeDispatcher dispatcher = new ResumeDispatcher(collector, 0);
         Object outcome = this.upstream.b(dispatcher, completion);
         return outcome != uA.a_2.COROUTINE_SUSPENDED ? pA.C_2.a : outcome;
      }
      case 2: {
         ResumeDispatcher dispatcher = new ResumeDispatcher(collector, 23);
         Object outcome = this.upstream.b(dispatcher, completion);
         return outcome != uA.a_2.COROUTINE_SUSPENDED ? pA.C_2.a : outcome;
      }
      case 3: {
         ResumeDispatcher dispatcher = new ResumeDispatcher(collector, 24);
         Object outcome = this.upstream.b(dispatcher, completion);
         return outcome != uA.a_2.COROUTINE_SUSPENDED ? pA.C_2.a : outcome;
      }
      case 4: {
         ResumeDispatcher dispatcher = new ResumeDispatcher(collector, 25);
         Object outcome = this.upstream.b(dispatcher, completion);
         return outcome != uA.a_2.COROUTINE_SUSPENDED ? pA.C_2.a : outcome;
      }
      case 5: {
         MappingCollector mapper = new MappingCollector(collector, 19);
         Object outcome = this.upstream.b(mapper, completion);
         return outcome != uA.a_2.COROUTINE_SUSPENDED ? pA.C_2.a : outcome;
      }
      case 6: {
         MappingCollector mapper = new MappingCollector(collector, 24);
         Object outcome = this.upstream.b(mapper, completion);
         return outcome != uA.a_2.COROUTINE_SUSPENDED ? pA.C_2.a : outcome;
      }
      case 7: {
         MappingCollector mapper = new MappingCollector(collector, 26);
         Object outcome = this.upstream.b(mapper, completion);
         return outcome != uA.a_2.COROUTINE_SUSPENDED ? pA.C_2.a : outcome;
      }
      case 8: {
         MappingCollector mapper = new MappingCollector(collector, 27);
         Object outcome = this.upstream.b(mapper, completion);
         return outcome != uA.a_2.COROUTINE_SUSPENDED ? pA.C_2.a : outcome;
      }
      // Any kind above 8 lands here, including values that are not assigned on purpose.
      default: {
         OperatorFlow operator = new OperatorFlow(collector, 11);
         Object outcome = this.upstream.b(operator, completion);
         return outcome != uA.a_2.COROUTINE_SUSPENDED ? pA.C_2.a : outcome;
      }
      }
   }
}
