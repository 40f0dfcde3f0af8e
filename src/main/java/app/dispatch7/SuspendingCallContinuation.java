/*
 * Resume state for OptimizedRecipeViewModel.handleApplyResult$oneapp: on resume it saves the
 * result, marks the label and calls that method again with null arguments and itself as the
 * continuation.
 */
package app.dispatch7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallContinuation extends ContinuationImpl {
    public int label;
    public OptimizedRecipeViewModel stateHolder;
    public String name;
    public Object value;
    public final OptimizedRecipeViewModel target;

    public SuspendingCallContinuation(OptimizedRecipeViewModel target, ContinuationImpl continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // The sign bit marks a resume under the Kotlin continuation convention.
        this.label |= Integer.MIN_VALUE;
        return this.target.handleApplyResult$oneapp(null, null, this);
    }

}
