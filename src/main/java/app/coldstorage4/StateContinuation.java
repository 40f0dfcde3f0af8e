/*
 * Keeps the state of one suspended ColdStorageEventHandler.invoke call, plus a slot for a second
 * handler reference. invokeSuspend saves the outcome and re-enters invoke.
 */
package app.coldstorage4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for the suspending ColdStorageEventHandler.invoke call.
public final class StateContinuation extends ContinuationImpl
{

    public Object result;
    public final ColdStorageEventHandler this$0;
    public int label;
    public ColdStorageEventHandler savedHandler;

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        // 0x80000000 is the same bit as Integer.MIN_VALUE. It flags a resumption and leaves the
        // lower bits as they are.
        this.label |= 0x80000000;
        return this$0.invoke(null, this);
    }

    public StateContinuation(ColdStorageEventHandler ColdStorageEventHandler, Continuation continuation)
    {
        super(continuation);
        this$0 = ColdStorageEventHandler;
    }
}
