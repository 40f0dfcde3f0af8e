/*
 * Resume state for the suspending ApplicationDependencies.dispatchCommand call: on resume it
 * records the result, marks the label, and calls dispatchCommand again with the owner, null
 * arguments and itself as the continuation.
 */
package app.core2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

import app.appliance.model.Appliance;


public final class ProvisioningFlowContinuation extends ContinuationImpl {
    public Appliance request;
    public FlowCollector flow;
    public int label;
    public Object input;
    public final ApplicationDependencies owner;

    public ProvisioningFlowContinuation(ApplicationDependencies owner2, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object $result = obj;
        this.input = $result;
        // Under the Kotlin coroutine continuation convention, setting the sign bit of label marks
        // this object as being resumed.
        this.label |= Integer.MIN_VALUE;
        return ApplicationDependencies.dispatchCommand(this.owner, null, null, null, this);
    }
}
