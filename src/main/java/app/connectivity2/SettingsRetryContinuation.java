package app.connectivity2;

import app.auth.network.AuthApiClient;

/**
 * Holds the suspended state for makeHead.
 */
public final class SettingsRetryContinuation extends vA.c_2 {
    public final HealthCheckFetcher syncHandler;
    public int resultState;
    public String settingsKey;
    public AuthApiClient settingsStore;
    public Object pendingValue;

    public SettingsRetryContinuation(HealthCheckFetcher hmsProfileHttpService, vA.c_2 continuation) {
        super(continuation);
        this.syncHandler = hmsProfileHttpService;
    }

    @Override
    public final Object s(Object obj) {
        this.pendingValue = obj;
        // The sign bit marks a resume. The null first argument is ignored once the saved state is
        // used.
        this.resultState |= Integer.MIN_VALUE;
        return this.syncHandler.makeHead(null, this);
    }
}
