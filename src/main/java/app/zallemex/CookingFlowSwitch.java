/*
 * Wraps a StateFlow so that collecting it routes each value through a collector chosen by kind
 * before it reaches the downstream collector. Kind 0 uses a SuspendLambdaDispatcher, kinds 1 to 4
 * a ResumeDispatcher, kinds 5 to 8 a MappingCollector, and any other kind an OperatorFlow, each
 * built from the downstream collector and a fixed integer. The wrapper is created anew on every
 * collect call, so this object holds no per-collection state.
 */
package app.zallemex;

import app.checkout.models.OperatorFlow;
import app.coroutine3.ResumeDispatcher;
import app.dispatch.SuspendLambdaDispatcher;
import mapping.MappingCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class CookingFlowSwitch implements Flow {
   // selects which collector wraps the downstream collector
   public final int kind;
   /**
    * Being a StateFlow, the upstream does not complete on its own; a collection ends through
    * cancellation or an exception thrown downstream.
    */
   public final StateFlow upstream;

   public CookingFlowSwitch(StateFlow upstream, int kind) {
      this.kind = kind;
      this.upstream = upstream;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation completion) {
      // Kinds 1 to 4 differ only in the integer given to ResumeDispatcher (0, 23, 24, 25), and
      // kinds 5 to 8 only in the one given to MappingCollector (19, 24, 26, 27); kind 6, for
      // example, builds MappingCollector(collector, 24).
      switch (this.kind) {
      case 0: {
         SuspendLambdaDispatcher dispatcher = new SuspendLambdaDispatcher(collector, 19);
         Object outcome = this.upstream.collect(dispatcher, completion);
         // The suspension marker is returned as is so the caller suspends too; any other outcome
         // is replaced by Unit.
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 1: {
         ResumeDispatcher dispatcher = new ResumeDispatcher(collector, 0);
         Object outcome = this.upstream.collect(dispatcher, completion);
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 2: {
         ResumeDispatcher dispatcher = new ResumeDispatcher(collector, 23);
         Object outcome = this.upstream.collect(dispatcher, completion);
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 3: {
         ResumeDispatcher dispatcher = new ResumeDispatcher(collector, 24);
         Object outcome = this.upstream.collect(dispatcher, completion);
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 4: {
         ResumeDispatcher dispatcher = new ResumeDispatcher(collector, 25);
         Object outcome = this.upstream.collect(dispatcher, completion);
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 5: {
         MappingCollector mapper = new MappingCollector(collector, 19);
         Object outcome = this.upstream.collect(mapper, completion);
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 6: {
         MappingCollector mapper = new MappingCollector(collector, 24);
         Object outcome = this.upstream.collect(mapper, completion);
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 7: {
         MappingCollector mapper = new MappingCollector(collector, 26);
         Object outcome = this.upstream.collect(mapper, completion);
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 8: {
         MappingCollector mapper = new MappingCollector(collector, 27);
         Object outcome = this.upstream.collect(mapper, completion);
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      // Any kind of 9 or more, or a negative kind, lands here and wraps the collector in an
      // OperatorFlow.
      default: {
         OperatorFlow operator = new OperatorFlow(collector, 11);
         Object outcome = this.upstream.collect(operator, completion);
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      }
   }
}
