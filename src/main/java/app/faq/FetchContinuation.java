/*
 * Holds the suspended state of FaqRepository.fetchAccountFaqs: label marks the resume point, L$0
 * keeps the repository across the suspension and result receives the value the awaited call
 * delivered.
 */
package app.faq;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public int label;
    public FaqRepository L$0;
    public Object result;
    public final FaqRepository this$0;

    public FetchContinuation(FaqRepository faqRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = faqRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended state machine
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchAccountFaqs(this);
    }
}
