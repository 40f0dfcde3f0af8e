/*
 * Holds the locals of WarrantyRepository's extended-warranty configuration lookup while it is
 * suspended. invokeSuspend records the resumed value and re-enters getExtendedWarrantyConfig2 with
 * this object.
 */
package app.resume;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for WarrantyRepository.getExtendedWarrantyConfig.
public final class ResumeA extends ContinuationImpl {
    public final WarrantyRepository this$0;
    public WarrantyRepository current;
    public int label;
    public String offset;
    public String tag;
    public String ui;
    public Object value;

    public ResumeA(WarrantyRepository warrantyRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = warrantyRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit is the coroutine flag for a resumed call, so getExtendedWarrantyConfig2
        // restores its state from these fields instead of its three null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getExtendedWarrantyConfig2(null, null, null, this);
    }
}
