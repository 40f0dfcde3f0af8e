/*
 * Keeps the suspended state of CloudActions.runDiscoveryChecks, a flow collector, an
 * ApplianceState and an OcpNiuRequestEvent, and re-enters that method with itself on resume.
 */
package provisioning;

import app.setup2.OcpNiuRequestEvent;
import app.setup2.ApplianceState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class StageEightContinuation extends ContinuationImpl {

    public final CloudActions cloudActions;
    public Object result;
    public int label;
    public FlowCollector collector;
    public ApplianceState state;
    public OcpNiuRequestEvent event;

    public StageEightContinuation(CloudActions cloudActions, Continuation completion) {
        super(completion);
        this.cloudActions = cloudActions;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is stored before the sign bit flags the call as a resume; all three
        // regular arguments are null.
        this.label |= 0x80000000;
        return this.cloudActions.runDiscoveryChecks(null, null, null, this);
    }
}
