/*
 * Suspension frame for HoodEvsaTecViewModel.refreshFeed: resuming stores the result, sets the sign
 * bit of label to mark a resume, and re-enters refreshFeed with the owner and this frame.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeSuspendA extends ContinuationImpl {
    public Object result;
    public HoodEvsaTecViewModel cached;
    public int label;
    public final HoodEvsaTecViewModel owner;

    public ResumeSuspendA(HoodEvsaTecViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return HoodEvsaTecViewModel.refreshFeed(this.owner, this);
    }
}
