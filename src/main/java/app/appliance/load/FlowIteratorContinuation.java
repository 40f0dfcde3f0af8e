/*
 * Holds the suspended state of ApplianceLoadHandler.processAppliances so that method can be
 * resumed. It keeps the handler, a FlowCollector, an Iterator, the step label and the value
 * delivered on resume.
 */
package app.appliance.load;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class FlowIteratorContinuation extends ContinuationImpl {
    public final ApplianceLoadHandler flowSource;
    public FlowCollector collector;
    public Iterator iterator;
    public int label;
    public Object value;

    public FlowIteratorContinuation(ApplianceLoadHandler applianceLoadHandler, Continuation continuation) {
        super(continuation);
        this.flowSource = applianceLoadHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so label 2 becomes 0x80000002 and
        // the step number stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.flowSource.processAppliances(null, null, this);
    }
}
