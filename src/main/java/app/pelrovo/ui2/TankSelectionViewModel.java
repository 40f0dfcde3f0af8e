/*
 * Starts from an empty PelrovoViewState and builds, in its constructor, a pipeline from the
 * settings flow through three TankActionHandler stages, converts it to page state, and collects it
 * in viewModelScope through TankEffect; the Job is kept in state9 so it can be cancelled.
 */
package app.pelrovo.ui2;

import app.actions5.TankActionHandler;

import app.config8.Dispatcher;

import app.connectivity2.DatadogLogger;

import app.navigation13.ReservedDestinationThree;

import app.provisioning.state.ReducerSwitch;

import app.screens2.AirQualityComponents;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import pelrovo.PelrovoSettingsFlow;

import pelrovo.ObservePelrovoParams;

import checkout.StatefulViewModel;

import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.ToggleTankEnabledUseCase;

import flow.Logger2;

import mapping.StateMapper;

import steps.StepWrapper;

/**
 * Collects pelrovo settings into page state for tank selection; state9 holds the collection job.
 */
public final class TankSelectionViewModel extends StatefulViewModel {
    public final ReservedDestinationThree tankUseCase;
    public final ToggleTankEnabledUseCase toggleTankEnabledUseCase;
    public final StateMapper stateMapper;
    public final DatadogLogger logger;
    public Job state9;

    public TankSelectionViewModel(Dispatcher dispatcher, ReservedDestinationThree reservedDestinationThree, PelrovoSettingsFlow pelrovoSettingsFlow, ToggleTankEnabledUseCase toggleTankEnabledUseCase, StateMapper stateMapper, DatadogLogger datadogLogger) {
        super(new PelrovoViewState(), dispatcher, 1);
        this.tankUseCase = reservedDestinationThree;
        this.toggleTankEnabledUseCase = toggleTankEnabledUseCase;
        this.stateMapper = stateMapper;
        this.logger = datadogLogger;
        // Cancel a previously started collection job, if any
        Job jobSupport = this.state9;
        if (jobSupport != null) {
            jobSupport.cancel(null);
        }
        // Built inside out with handler indices 1, 2 and 3, where the scan screen uses mapper
        // indices 0 to 2: Logger2 over the settings flow, StepWrapper around it, then another
        // Logger2 outermost.
        Logger2 logger2 = new Logger2(5, pelrovoSettingsFlow, new TankActionHandler(this, 1));
        TankActionHandler tankActionHandler = new TankActionHandler(this, 2);
        StepWrapper stepWrapper = new StepWrapper(4, logger2, tankActionHandler);
        TankActionHandler tankActionHandler2 = new TankActionHandler(this, 3);
        Logger2 logger22 = new Logger2(4, stepWrapper, tankActionHandler2);
        // Unlike PelrovoScanViewModel, which passes false, this pipeline observes with true.
        ObservePelrovoParams observePelrovoParams = new ObservePelrovoParams(true);
        ReducerSwitch reducerSwitch = new ReducerSwitch(19);
        ReducerSwitch reducerSwitch2 = new ReducerSwitch(19);
        Flow flow = applyFlowContext(AirQualityComponents.toPageState(logger22, observePelrovoParams, reducerSwitch, reducerSwitch2));
        TankEffect tankEffect = new TankEffect(this, null);
        // launchIn starts collecting right away in viewModelScope, which ends the job when the
        // view model is cleared; each emission reaches updateState through TankEffect.
        this.state9 = FlowKt.launchIn(FlowKt.onEach(flow, tankEffect), ViewModelKt.getViewModelScope(this));
    }
}
