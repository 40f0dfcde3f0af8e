/*
 * Saves the state of a suspended call and resumes it through the static
 * ScanRouteFlow.emitScanTarget, passing the owner in as the first argument.
 */
package app.scan.pnc;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ConnectContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final ScanRouteFlow owner;

    public ConnectContinuation(ScanRouteFlow scanRouteFlow, Continuation continuation) {
        super(continuation);
        this.owner = scanRouteFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$0 = result;
        // The sign bit is added to label so the step number survives in the lower bits when the
        // call re-enters.
        this.label |= Integer.MIN_VALUE;
        return ScanRouteFlow.emitScanTarget(this.owner, null, null, null, this);
    }
}
