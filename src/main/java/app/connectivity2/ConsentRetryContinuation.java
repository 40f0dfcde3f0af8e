/*
 * Suspended-call frame for ConnectivityChecker.tryAcquireSecondCheck. It keeps the checker, a step
 * counter, a Mutex and the resume value across suspensions. invokeSuspend stores the value, sets
 * resultState's sign bit while keeping its lower bits, and calls tryAcquireSecondCheck again with
 * itself.
 */
package app.connectivity2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsentRetryContinuation extends ContinuationImpl {
    public final ConnectivityChecker consentHandler;
    public int resultState;
    public ConnectivityChecker stepOwner;
    public kotlinx.coroutines.sync.Mutex consentSource;
    public Object pendingValue;

    public ConsentRetryContinuation(ConnectivityChecker serviceCompat, ContinuationImpl continuation) {
        super(continuation);
        this.consentHandler = serviceCompat;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingValue = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.consentHandler.tryAcquireSecondCheck(this);
    }
}
