package app.learning.suggestion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


/**
 * Suspension state for handleRead; value holds the result it resumes with.
 */
public final class ReadContinuation extends ContinuationImpl {
	public Object value;
	public int label;
	public final LearningSuggestionActionHandler owner;

	public ReadContinuation(LearningSuggestionActionHandler owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		value = result;
		// sign bit tells the owner that this call resumes a suspended one
		label |= 0x80000000;
		return owner.handleRead(null, this);
	}
}
