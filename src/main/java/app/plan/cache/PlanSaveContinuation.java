/*
 * Holds the frame of a suspended WifiSetupUiProvider.emitSetupFinished call, with slots for a flow
 * collector and an ApplianceState. On resume it stores the delivered result in savePlan, sets
 * label's sign bit, and calls emitSetupFinished again with null arguments and this frame. It
 * returns that result directly.
 */
package app.plan.cache;

import kotlin.coroutines.Continuation;
import app.setup2.ApplianceState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class PlanSaveContinuation extends ContinuationImpl {
    public int label;
    public FlowCollector collector;
    public ApplianceState state;
    public Object savePlan;
    public final WifiSetupUiProvider provider;

    public PlanSaveContinuation(WifiSetupUiProvider wifiSetupUiProvider, Continuation continuation) {
        super(continuation);
        this.provider = wifiSetupUiProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savePlan = obj;
        // high bit marks this frame as resumed
        this.label |= 0x80000000;
        return this.provider.emitSetupFinished(null, null, this);
    }
}
