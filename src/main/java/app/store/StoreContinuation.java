/*
 * Holds the suspended state of VelriBexRepository.store. On resume, invokeSuspend saves the
 * incoming value, sets the resume mark and calls store again with a null first argument and this
 * object.
 */
package app.store;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreContinuation extends ContinuationImpl {
    public VelriBexRepository cachedOwner;
    public String savedKey;
    public Object savedInput;
    public final VelriBexRepository this$0;
    /**
     * State word whose sign bit is set on resume; the lower bits are kept, so 1 becomes
     * -2147483647.
     */
    public int this$0$opcode;

    public StoreContinuation(VelriBexRepository outer, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object store;
        this.savedInput = obj;
        // Flags the continuation as being resumed before re-entering the suspend function
        this.this$0$opcode |= Integer.MIN_VALUE;
        store = this.this$0.store(null, this);
        return store;
    }
}
