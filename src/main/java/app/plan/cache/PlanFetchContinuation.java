/*
 * Holds the frame of a suspended WifiSetupUiProvider.emitConnectionStatus call, with slots for a
 * flow collector and a NetworkChosen intent. On resume it stores the delivered result in
 * fetchPlan, sets label's sign bit, and calls emitConnectionStatus again with null arguments and
 * this frame. It returns that result unwrapped.
 */
package app.plan.cache;

import kotlin.coroutines.Continuation;
import app.setup2.SetupIntent;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class PlanFetchContinuation extends ContinuationImpl {
    public int label;
    public FlowCollector collector;
    public SetupIntent.NetworkChosen status;
    public Object fetchPlan;
    public final WifiSetupUiProvider provider;

    public PlanFetchContinuation(WifiSetupUiProvider wifiSetupUiProvider, Continuation continuation) {
        super(continuation);
        this.provider = wifiSetupUiProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.fetchPlan = obj;
        // high bit marks this frame as resumed
        this.label |= 0x80000000;
        return this.provider.emitConnectionStatus(null, null, this);
    }
}
