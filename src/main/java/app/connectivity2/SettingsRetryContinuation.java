/*
 * Suspended-call frame for HealthCheckFetcher.makeHead. It keeps a key, an AuthApiClient and the
 * resume value across suspensions. invokeSuspend records that value, sets resultState's sign bit,
 * and calls makeHead again with a null first argument and itself.
 */
package app.connectivity2;

import app.auth.network.AuthApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsRetryContinuation extends ContinuationImpl {
    public final HealthCheckFetcher syncHandler;
    public int resultState;
    public String settingsKey;
    public AuthApiClient settingsStore;
    public Object pendingValue;

    public SettingsRetryContinuation(HealthCheckFetcher hmsProfileHttpService, ContinuationImpl continuation) {
        super(continuation);
        this.syncHandler = hmsProfileHttpService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingValue = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.syncHandler.makeHead(null, this);
    }
}
