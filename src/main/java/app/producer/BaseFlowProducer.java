package app.producer;

import app.connectivity2.LabelResolver;

import app.zallemex.CookingFlowSwitch;

import kotlinx.coroutines.CoroutineScope;

import flow.StateFlow;

import flow.Flow;

import flow.FlowChannels;

import flow.ConfigHolder;

import kotlin.collections.EmptyList;

import app.navigation.events.CallbackAdapter;

import My.Holder;

import app.viewmodel2.FlowViewModel;

public abstract class BaseFlowProducer {
      public final FlowViewModel config;
      public final ConfigHolder state;
      public CoroutineScope collectJob;
      public final LabelResolver context;
   
      public BaseFlowProducer(LabelResolver context, FlowViewModel config) {
         super();
         this.config = config;
         this.context = context;
         // State starts as an empty list before any flow emits.
         this.state = FlowChannels.stateHolder(EmptyList.INSTANCE);
      }
   
      public final CookingFlowSwitch createFlowSource() {
         FlowViewModel viewModel = this.config;
         // Wraps the view model's state flow; 4 is a fixed argument passed to CookingFlowSwitch.
         return new CookingFlowSwitch(new StateFlow(viewModel.stateFlow), 4);
      }
   
      /**
       * Subclasses build the flow from the environment and holder; the base supplies the source
       * through createFlowSource.
       */
      public abstract Flow createFlow(CallbackAdapter environment, Holder state);
   
   }
