/*
 * Keeps the suspended state of FaqRepository.fetchApplianceFaqs, with L$0 and tag kept across the
 * suspension and result taking the resumed value.
 */
package app.faq;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public int label;
    public FaqRepository L$0;
    public String tag;
    public Object result;
    public final FaqRepository this$0;

    public SaveContinuation(FaqRepository faqRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = faqRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells fetchApplianceFaqs it is being resumed with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchApplianceFaqs(null, this);
    }
}
