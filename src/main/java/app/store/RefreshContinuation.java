/*
 * Holds the suspended state of VelriBexRepository.refresh, with fields for a key, a MelroZa result
 * and an ApplianceType value. On resume, invokeSuspend saves the incoming value, sets the resume
 * mark and calls refresh again with three nulls and this object.
 */
package app.store;

import lormelix.model.MelroZa;
import lormelix.model.ApplianceType;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public VelriBexRepository cachedOwner;
    public MelroZa savedResult;
    public String savedKey;
    public Object savedInput;
    public ApplianceType savedValue;
    public final VelriBexRepository this$0;
    /**
     * State word whose sign bit is set on resume; the lower bits are kept, so 2 becomes
     * -2147483646.
     */
    public int this$0$opcode;

    public RefreshContinuation(VelriBexRepository outer, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object refresh;
        this.savedInput = obj;
        // Flags the continuation as being resumed before re-entering the suspend function
        this.this$0$opcode |= Integer.MIN_VALUE;
        refresh = this.this$0.refresh(null, null, null, this);
        return refresh;
    }
}
