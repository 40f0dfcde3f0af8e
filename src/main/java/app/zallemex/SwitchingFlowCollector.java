/*
 * Wraps an upstream flow so that each collection routes values through a collector chosen by kind:
 * kind 0 builds a SuspendLambdaDispatcher and every other kind a ResumeDispatcher, each around the
 * downstream collector.
 */
package app.zallemex;

import app.coroutine3.ResumeDispatcher;
import app.dispatch.SuspendLambdaDispatcher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchingFlowCollector implements Flow {
   // selects which collector wraps the downstream collector
   public final int kind;
   public final kotlinx.coroutines.flow.Flow upstream;

   public SwitchingFlowCollector(kotlinx.coroutines.flow.Flow upstream, int kind) {
      this.kind = kind;
      this.upstream = upstream;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation completion) {
      switch (this.kind) {
      case 0: {
         SuspendLambdaDispatcher dispatcher = new SuspendLambdaDispatcher(collector, 17);
         Object outcome = this.upstream.collect(dispatcher, completion);
         // The wrapper is made anew for each collect; a suspension marker from the upstream is
         // passed back unchanged, and any other outcome becomes Unit.
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      default: {
         ResumeDispatcher dispatcher = new ResumeDispatcher(collector, 11);
         Object outcome = this.upstream.collect(dispatcher, completion);
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      }
   }
}
