/*
 * Keeps the collector, ApplianceState and ScanData of a suspended call, and resumes it through the
 * static ScanRouteFlow.parseQrCode with the owner as the first argument.
 */
package app.scan.pnc;

import app.setup2.ApplianceState;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SaveCredentialsContinuation extends ContinuationImpl {
    public FlowCollector L$0;
    public ApplianceState L$1;
    public ScanData L$2;
    public int label;
    public final ScanRouteFlow owner;
    public Object result;

    public SaveCredentialsContinuation(ScanRouteFlow scanRouteFlow, Continuation continuation) {
        super(continuation);
        this.owner = scanRouteFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set and the step number is kept, and the null arguments make the resumed
        // call rely on these saved fields.
        this.label |= Integer.MIN_VALUE;
        return ScanRouteFlow.parseQrCode(this.owner, null, null, null, this);
    }
}
