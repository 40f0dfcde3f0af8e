package app.learning.suggestion;

import vA.c_2;

/**
 * Suspension state for handleRead; value holds the result it resumes with.
 */
public final class ReadContinuation extends c_2 {
	public Object value;
	public int label;
	public final LearningSuggestionActionHandler owner;

	public ReadContinuation(LearningSuggestionActionHandler owner, c_2 continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object s(Object result) {
		value = result;
		// sign bit tells the owner that this call resumes a suspended one
		label |= 0x80000000;
		return owner.handleRead(null, this);
	}
}
