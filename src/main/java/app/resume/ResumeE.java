/*
 * Keeps the locals of WarrantyRepository's warranty terms-and-conditions lookup while it is
 * suspended. invokeSuspend stores the resumed value and re-enters getWarrantyTermsAndConditions2
 * with this object.
 */
package app.resume;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for WarrantyRepository.getWarrantyTermsAndConditions.
public final class ResumeE extends ContinuationImpl {
    public final WarrantyRepository this$0;
    public WarrantyRepository current;
    public int label;
    public String offset;
    public String tag;
    public String ui;
    public Object value;

    public ResumeE(WarrantyRepository warrantyRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = warrantyRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks the call as resumed, so getWarrantyTermsAndConditions2 reads its
        // saved state from these fields instead of the three null arguments passed below.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getWarrantyTermsAndConditions2(null, null, null, this);
    }
}
