/*
 * Producer whose flow depends on the mode fixed at construction. Mode 0 returns a
 * SuspendDispatcher over an empty list and builds no source. Every other mode returns a
 * ProducerFlow over a fresh createFlowSource(), the given Holder and this producer, tagged 6.
 */
package app.producer;

import flows.ProducerFlow;

import app.connectivity2.LabelResolver;

import app.zallemex.SuspendDispatcher;

import kotlinx.coroutines.flow.Flow;

import kotlin.collections.EmptyList;

import app.navigation.events.CallbackAdapter;

import My.Holder;

import app.viewmodel2.FlowViewModel;

public final class SwitchableProducer extends BaseFlowProducer {
      public final int mode;
   
      public SwitchableProducer(FlowViewModel config, LabelResolver context, int mode) {
         super(context, config);
         this.mode = mode;
      }
   
      @Override
      public Flow createFlow(CallbackAdapter environment, Holder state) {
         // Only 0 is special; for example, modes 1 and -1 both take the default branch.
         switch (this.mode) {
            case 0:
               return (Flow)(new SuspendDispatcher(6, EmptyList.INSTANCE));
            default:
               return (Flow)(new ProducerFlow(this.createFlowSource(), state, this, 6));
         }
      }
   }
