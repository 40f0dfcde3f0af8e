/*
 * Holds the suspended state of FeedRepository.getFeedItems along with a saved repository
 * reference.
 */
package coroutine.steps;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondStepContinuation extends ContinuationImpl {

    public final FeedRepository repository;
    public Object result;
    public int label;
    public FeedRepository savedRepository;

    public SecondStepContinuation(FeedRepository feedRepository, Continuation completion) {
        super(
                completion
        );
        this.repository = feedRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Storing the resumed value and setting the sign bit marks the re-entry into getFeedItems
        // as a resume.
        this.label |= 0x80000000;
        return repository.getFeedItems(this);
    }

}
