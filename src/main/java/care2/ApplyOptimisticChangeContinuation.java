/*
 * Holds the suspended state of ApplyOptimisticChange.applyChange: result stores the value the
 * coroutine resumed with, and label stores its resume point.
 */
package care2;

import com.ixretra.oneapp.care.appliance.domain.usecases.ApplyOptimisticChange;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ApplyOptimisticChangeContinuation extends ContinuationImpl {
    public Object result;
    public final ApplyOptimisticChange this$0;
    public int label;

    public ApplyOptimisticChangeContinuation(ApplyOptimisticChange applyOptimisticChange, Continuation continuation) {
        super(continuation);
        this.this$0 = applyOptimisticChange;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the use case.
        this.label |= Integer.MIN_VALUE;
        // On resume, applyChange is entered again with null and this continuation, which carries
        // the saved result and the marked label.
        return this.this$0.applyChange(null, this);
    }
}
