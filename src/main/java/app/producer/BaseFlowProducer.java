/*
 * Base for producers that expose a Flow built from a FlowViewModel. The constructor stores the
 * view model and label resolver and starts the state flow as an empty list. Subclasses implement
 * createFlow and usually draw their upstream data from createFlowSource. createFlowSource wraps
 * the view model's state flow in a CookingFlowSwitch.
 */
package app.producer;

import app.connectivity2.LabelResolver;

import app.zallemex.CookingFlowSwitch;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.collections.EmptyList;

import app.navigation.events.CallbackAdapter;

import My.Holder;

import app.viewmodel2.FlowViewModel;

public abstract class BaseFlowProducer {
      public final FlowViewModel config;
      public final MutableStateFlow state;
      public CoroutineScope collectJob;
      /** The running collection of this producer's groups; cancelled before a new one starts. */
      public kotlinx.coroutines.Job connect;
      public final LabelResolver context;
   
      public BaseFlowProducer(LabelResolver context, FlowViewModel config) {
         super();
         this.config = config;
         this.context = context;
         // A MutableStateFlow always holds a value, so collectors see the empty list before
         // anything else is emitted.
         this.state = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
      }
   
      public final CookingFlowSwitch createFlowSource() {
         FlowViewModel viewModel = this.config;
         // asStateFlow gives a read-only view of the view model's flow, and each call builds a new
         // CookingFlowSwitch over that same flow.
         return new CookingFlowSwitch(FlowKt.asStateFlow(viewModel.stateFlow), 4);
      }
   
      public abstract Flow createFlow(CallbackAdapter environment, Holder state);
   
   }
