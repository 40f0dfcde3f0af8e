/*
 * Keeps the FlowCollector and ApplianceState of a suspended emitConnectionCheck call, and sends
 * resumption back into that method on the ScanRouteFlow.
 */
package app.scan.pnc;

import app.setup2.ApplianceState;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ObserveConnectionContinuation extends ContinuationImpl {
    public FlowCollector L$0;
    public ApplianceState L$1;
    public int label;
    public final ScanRouteFlow owner;
    public Object result;

    public ObserveConnectionContinuation(ScanRouteFlow scanRouteFlow, Continuation continuation) {
        super(continuation);
        this.owner = scanRouteFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set while the step number stays in the lower bits, and the two
        // null arguments are replaced by the saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emitConnectionCheck(null, null, this);
    }
}
