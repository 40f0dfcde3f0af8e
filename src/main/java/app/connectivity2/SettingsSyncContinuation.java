/*
 * Suspended-call frame for HealthCheckFetcher.fetchHealthChecks. Across suspensions it keeps the
 * step state, three int counters, the ktor HttpResponse, a key, an AuthApiClient and pending
 * values. invokeSuspend stores the resume value in pendingResult, sets resultState's sign bit
 * while keeping its lower bits, and calls fetchHealthChecks again with itself.
 */
package app.connectivity2;

import app.auth.network.AuthApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsSyncContinuation extends ContinuationImpl {
    public final HealthCheckFetcher syncHandler;
    public int resultState;
    public Object stepOwner;
    public int batchSize;
    public io.ktor.client.statement.HttpResponse settingsSource;
    public int retryCount;
    public String settingsKey;
    public AuthApiClient settingsStore;
    public Object pendingSettings;
    public int pageIndex;
    public Object pendingResult;
    public String pendingValue;

    public SettingsSyncContinuation(HealthCheckFetcher hmsProfileHttpService, ContinuationImpl continuation) {
        super(continuation);
        this.syncHandler = hmsProfileHttpService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.syncHandler.fetchHealthChecks(this);
    }
}
