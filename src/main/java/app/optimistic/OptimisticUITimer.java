package app.optimistic;

import kotlin.coroutines.CoroutineContext;
import app.connectivity2.DatadogLogger;

import app.ui10.AnalyticsParamsKt;

import XB.C_2;

import XB.M_2;

import XB.k0_2;

import XB.t0_2;

import kotlinx.coroutines.CoroutineScope;

import aC.d0_2;

import aC.s_2;

import aC.v0_2;

/**
 * Coroutine scope owning one timer job and exposing its state read-only through
 * timerStateReadOnly.
 */
public final class OptimisticUITimer implements CoroutineScope {
    public final DatadogLogger logger;
    public t0_2 timerJob;
    public final v0_2 timerState;
    public final d0_2 timerStateReadOnly;
    public final wn.b_2 uiState;

    public OptimisticUITimer(DatadogLogger datadogLogger) {
        this.logger = datadogLogger;
        this.uiState = C_2.b(M_2.a);
        v0_2 b = s_2.b(TimerState.Idle);
        this.timerState = b;
        // Read-only view of timerState for observers.
        this.timerStateReadOnly = new d0_2(b);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return (CoroutineContext) this.uiState.d;
    }

    /**
     * Cancels any running job, then returns the timer to Idle; it is harmless when no job exists.
     */
    public final void stop() {
        AnalyticsParamsKt.logInfo(this.logger, "OptimisticUITimer:: stop", null, 6);
        k0_2 coroutineJob = this.timerJob;
        // timerJob is null until a job is assigned, and the null check skips cancellation.
        if (coroutineJob != null) {
            coroutineJob.e(null);
        }
        this.timerState.j(TimerState.Idle);
    }
}
