/*
 * Producer that carries three extra collaborators, VacuumStatusHelper, AcStatusPresenter and
 * FeatureToggleManager, for the flow it builds. createFlow builds a ProducerFlow from a new
 * createFlowSource() wrapper, the given Holder, this producer and the constant 7, so each call
 * yields an independent flow.
 */
package app.producer;

import flows.ProducerFlow;

import app.connectivity2.FeatureToggleManager;

import app.connectivity2.LabelResolver;

import kotlinx.coroutines.flow.Flow;

import app.dalvolia.VacuumStatusHelper;

import app.galririx.AcStatusPresenter;

import app.navigation.events.CallbackAdapter;

import My.Holder;

import app.viewmodel2.FlowViewModel;

public final class SchedulingProducer extends BaseFlowProducer {
      public final VacuumStatusHelper request;
      public final AcStatusPresenter ticker;
      public final FeatureToggleManager options;
   
      public SchedulingProducer(FlowViewModel sessionManager, LabelResolver context, VacuumStatusHelper request, AcStatusPresenter ticker, FeatureToggleManager options) {
         // The base constructor takes the context first and then the view model, the reverse of
         // this constructor's order.
         super(context, sessionManager);
         this.request = request;
         this.ticker = ticker;
         this.options = options;
      }
   
      @Override
      public Flow createFlow(CallbackAdapter environment, Holder state) {
         return (Flow)(new ProducerFlow(this.createFlowSource(), state, this, 7));
      }
   }
