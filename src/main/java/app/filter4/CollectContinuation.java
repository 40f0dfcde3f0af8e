/*
 * Keeps the suspended state of EvlaTorViewModel.applyFilterType between resumptions. It stores the
 * view model, a slot for a pending one, the step label and the last result.
 */
package app.filter4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public final EvlaTorViewModel flow;
    public EvlaTorViewModel pendingFlow;
    public int label;
    public Object result;

    public CollectContinuation(EvlaTorViewModel evlaTorViewModel, tA.Continuation continuation) {
        super(continuation);
        this.flow = evlaTorViewModel;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering applyFilterType with this object. The
        // lower bits still hold the step number.
        this.label |= Integer.MIN_VALUE;
        return EvlaTorViewModel.applyFilterType(this.flow, this);
    }
}
