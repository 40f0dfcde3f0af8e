/*
 * Holds the suspended state of FeedRepository.getFeedLayout and re-enters that method with itself
 * when resumed.
 */
package coroutine.steps;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThirdStepContinuation extends ContinuationImpl {

    public final FeedRepository repository;
    public Object result;
    public int label;
    public FeedRepository savedRepository;

    public ThirdStepContinuation(FeedRepository feedRepository, Continuation completion) {
        super(
                completion
        );
        this.repository = feedRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label tells getFeedLayout that this is a resume of the stored
        // step, not a fresh call.
        this.label |= 0x80000000;
        return repository.getFeedLayout(this);
    }

}
