/*
 * Holds the state of a suspended PathComparator.refreshCurrentRoutine call: the step label, a
 * saved item list and the resumed value.
 */
package app.assistant2;

import java.util.List;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public List items;
    public Object result;
    public final PathComparator owner;

    public RefreshContinuation(PathComparator owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null, so the saved state travels only in this object.
        return this.owner.refreshCurrentRoutine(null, null, this);
    }
}
