/*
 * Resume point for ApplianceEventCollector.handleEvent, storing the delivered result and label and
 * re-entering handleEvent with itself when resumed.
 */
package app.hood2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class HoodSoundContinuation extends ContinuationImpl {
    /* synthetic */ public Object result;
    public final /* synthetic */ ApplianceEventCollector this$0;
    public ApplianceEventCollector this$1;
    public int label;

    public HoodSoundContinuation(ApplianceEventCollector applianceEventCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = applianceEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks this as a resumed call rather than a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleEvent(null, this);
    }
}
