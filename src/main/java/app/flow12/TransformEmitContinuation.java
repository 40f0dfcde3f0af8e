/*
 * Resume point for a suspending TransformingCollector.a call, keeping the result handed back on
 * resumption and the state label.
 */
package app.flow12;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TransformEmitContinuation extends ContinuationImpl {
    /* synthetic */ public Object result;
    public int label;
    public final /* synthetic */ TransformingCollector this$0;

    public TransformEmitContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the sign bit of label, flagging this re-entry as a resume of the same call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.a(null, this);
    }
}
