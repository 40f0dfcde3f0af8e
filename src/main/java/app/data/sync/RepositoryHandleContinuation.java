/*
 * Keeps the state of a suspended ProfileResolver.resolveRegion call. Its only fields besides owner
 * are result and label, and invokeSuspend re-enters resolveRegion with a null first argument and
 * itself as continuation.
 */
package app.data.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryHandleContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final ProfileResolver owner;

    public RepositoryHandleContinuation(ProfileResolver profileResolver, Continuation continuation) {
        super(continuation);
        this.owner = profileResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveRegion(null, this);
    }
}
