/*
 * Starts from an empty PelrovoViewState and, in its constructor, builds a flow from the settings
 * flow through three nested wrappers, converts it to page state, and collects it in viewModelScope
 * with PelrovoScanEffect, keeping the running Job in state8 so it can be cancelled.
 */
package app.pelrovo.ui2;

import app.config8.Dispatcher;

import app.connectivity2.DatadogLogger;

import app.navigation13.ReservedDestinationOne;

import app.provisioning.state.ReducerSwitch;

import app.screens2.AirQualityComponents;

import app.viewmodel2.FlowViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import pelrovo.PelrovoSettingsFlow;

import pelrovo.ObservePelrovoParams;

import galrora.PelrovoEstimator;

import checkout.StatefulViewModel;

import flow.Logger2;

import mapping.StateMapper;

import steps.StepWrapper;

/**
 * Collects pelrovo settings into page state for the scan screen; state8 holds the collection job.
 */
public final class PelrovoScanViewModel extends StatefulViewModel {
    public final FlowViewModel scanner;
    public final ReservedDestinationOne tankResultMapper;
    public final DatadogLogger dispatcher;
    public final PelrovoEstimator logger;
    public final StateMapper stateMapper;
    public Job state8;

    public PelrovoScanViewModel(Dispatcher dispatcher, FlowViewModel flowViewModel, ReservedDestinationOne reservedDestinationOne, PelrovoSettingsFlow pelrovoSettingsFlow, DatadogLogger datadogLogger, PelrovoEstimator pelrovoEstimator, StateMapper stateMapper) {
        super(new PelrovoViewState(), dispatcher, 1);
        this.scanner = flowViewModel;
        this.tankResultMapper = reservedDestinationOne;
        // The field named dispatcher receives the logger argument and logger receives the
        // estimator; the Dispatcher itself only goes to the superclass.
        this.dispatcher = datadogLogger;
        this.logger = pelrovoEstimator;
        this.stateMapper = stateMapper;
        // Cancel a previously started collection job, if any
        Job jobSupport = this.state8;
        if (jobSupport != null) {
            jobSupport.cancel(null);
        }
        // Built inside out: the settings flow is wrapped by Logger2 with mapper 0, then
        // StepWrapper with mapper 1, then Logger2 with mapper 2, and each mapper gets this view
        // model.
        Logger2 logger2 = new Logger2(5, pelrovoSettingsFlow, new PelrovoViewStateMapper(this, 0));
        PelrovoViewStateMapper pelrovoViewStateMapper = new PelrovoViewStateMapper(this, 1);
        StepWrapper stepWrapper = new StepWrapper(4, logger2, pelrovoViewStateMapper);
        PelrovoViewStateMapper pelrovoViewStateMapper2 = new PelrovoViewStateMapper(this, 2);
        Logger2 logger22 = new Logger2(4, stepWrapper, pelrovoViewStateMapper2);
        // Passes false here, where TankSelectionViewModel builds the same pipeline with true.
        ObservePelrovoParams observePelrovoParams = new ObservePelrovoParams(false);
        ReducerSwitch reducerSwitch = new ReducerSwitch(19);
        ReducerSwitch reducerSwitch2 = new ReducerSwitch(19);
        Flow flow = applyFlowContext(AirQualityComponents.toPageState(logger22, observePelrovoParams, reducerSwitch, reducerSwitch2));
        PelrovoScanEffect pelrovoScanEffect = new PelrovoScanEffect(this, null);
        // onEach runs PelrovoScanEffect for each emitted state, and launchIn starts collection at
        // once in viewModelScope, which cancels it when the view model is cleared.
        this.state8 = FlowKt.launchIn(FlowKt.onEach(flow, pelrovoScanEffect), ViewModelKt.getViewModelScope(this));
    }
}
