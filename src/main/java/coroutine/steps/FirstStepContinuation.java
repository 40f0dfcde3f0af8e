/*
 * Holds the suspended state of FeedRepository.getFeedDiff, keeping a repository and a text value
 * across suspension points.
 */
package coroutine.steps;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {

    public final FeedRepository repository;
    public Object result;
    public int label;
    public FeedRepository savedRepository;
    public String savedText;

    public FirstStepContinuation(FeedRepository feedRepository, Continuation completion) {
        super(
                completion
        );
        repository = feedRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this call as a resume, so getFeedDiff continues from its
        // stored step instead of starting over.
        this.label |= 0x80000000;
        return repository.getFeedDiff(null, this);
    }

}
