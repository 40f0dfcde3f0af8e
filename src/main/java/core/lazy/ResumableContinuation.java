/*
 * Continuation that records how it was resumed: resumeWith stores the delivered result and clears
 * the continuation field, under an empty coroutine context.
 */
package core.lazy;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import json.tree.ReadElementCoroutine;

public final class ResumableContinuation implements Continuation {
    public ReadElementCoroutine job;
    public Unit value;
    public Continuation continuation;
    public Object result;

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result0) {
        // Each resumption overwrites result, so only the latest one stays visible.
        this.continuation = null;
        this.result = result0;
    }
}
