/*
 * Resume point for a suspending call into ApplianceFlowProcessor.a, holding the result delivered
 * on resumption and the label that records where execution stopped.
 */
package app.flow12;

import app.appliance.ui3.ApplianceFlowProcessor;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ApplianceFlowContinuation extends ContinuationImpl {
    /* synthetic */ public Object result;
    public int label;
    public final /* synthetic */ ApplianceFlowProcessor this$0;

    public ApplianceFlowContinuation(ApplianceFlowProcessor applianceFlowProcessor, Continuation continuation) {
        super(continuation);
        this.this$0 = applianceFlowProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters a with a null first argument; the needed state travels in this continuation.
        return this.this$0.a(null, this);
    }
}
