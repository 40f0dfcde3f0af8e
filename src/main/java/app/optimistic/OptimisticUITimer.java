/*
 * Holds an optimistic-UI timer: a coroutine scope on the default dispatcher, an optional running
 * job, and a state flow starting at Idle that readers reach through a read-only view.
 */
package app.optimistic;

import kotlin.coroutines.CoroutineContext;
import app.connectivity2.DatadogLogger;

import app.ui10.AnalyticsParamsKt;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.StateFlowKt;

public final class OptimisticUITimer implements CoroutineScope {
    public final DatadogLogger logger;
    public Job timerJob;
    public final MutableStateFlow timerState;
    public final StateFlow timerStateReadOnly;
    public final CoroutineScope uiState;

    public OptimisticUITimer(DatadogLogger datadogLogger) {
        this.logger = datadogLogger;
        this.uiState = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        MutableStateFlow b = StateFlowKt.MutableStateFlow(TimerState.Idle);
        this.timerState = b;
        // Collectors get the read-only view; writes go through timerState.
        this.timerStateReadOnly = FlowKt.asStateFlow(b);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.uiState.getCoroutineContext();
    }

    public final void stop() {
        this.logger.logInfo("OptimisticUITimer:: stop", null, null);
        Job coroutineJob = this.timerJob;
        // With no job yet there is nothing to cancel; stop still logs and resets the state.
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
        // Idle is set after cancelling, so the state ends Idle whether or not a job ran.
        this.timerState.setValue(TimerState.Idle);
    }
}
