/*
 * Holds the suspended state of ContinuationDispatcher.fetchWithParams. It also carries a
 * ParamHolder field, and on resume it stores the result and re-enters fetchWithParams with itself
 * as the continuation.
 */
package app.continuation2;

import kotlin.coroutines.Continuation;
import app.fridge2.ParamHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateB extends ContinuationImpl {
    public Object value;
    public int stateFlags;
    public ContinuationDispatcher resultSlot;
    public String tag;
    public ParamHolder handle;

    public final ContinuationDispatcher owner;

    public SuspendStateB(ContinuationDispatcher owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Setting the high bit keeps the lower state bits intact.
        this.stateFlags |= 0x8000_0000;
        return owner.fetchWithParams(null, null, this);
    }
}
