/*
 * Holds the frame of a suspended WifiSetupUiProvider.emitNetworkSelection call, with slots for a
 * flow collector and an ApplianceState. On resume it stores the delivered result in loadPlan, sets
 * label's sign bit, and calls emitNetworkSelection again with null arguments and this frame. It
 * returns that result directly.
 */
package app.plan.cache;

import kotlin.coroutines.Continuation;
import app.setup2.ApplianceState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class PlanLoadContinuation extends ContinuationImpl {
    public int label;
    public FlowCollector collector;
    public ApplianceState state;
    public Object loadPlan;
    public final WifiSetupUiProvider provider;

    public PlanLoadContinuation(WifiSetupUiProvider wifiSetupUiProvider, Continuation continuation) {
        super(continuation);
        this.provider = wifiSetupUiProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.loadPlan = obj;
        // high bit marks this frame as resumed
        this.label |= 0x80000000;
        return this.provider.emitNetworkSelection(null, null, this);
    }
}
