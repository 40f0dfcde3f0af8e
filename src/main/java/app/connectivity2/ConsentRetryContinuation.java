package app.connectivity2;

/**
 * Holds the suspended state for tryAcquireSecondCheck.
 */
public final class ConsentRetryContinuation extends vA.c_2 {
    public final ConnectivityChecker consentHandler;
    public int resultState;
    public ConnectivityChecker stepOwner;
    public hC.c_2 consentSource;
    public Object pendingValue;

    public ConsentRetryContinuation(ConnectivityChecker serviceCompat, vA.c_2 continuation) {
        super(continuation);
        this.consentHandler = serviceCompat;
    }

    @Override
    public final Object s(Object obj) {
        this.pendingValue = obj;
        // The sign bit marks a resumed call, so the saved state is reused.
        this.resultState |= Integer.MIN_VALUE;
        return this.consentHandler.tryAcquireSecondCheck(this);
    }
}
