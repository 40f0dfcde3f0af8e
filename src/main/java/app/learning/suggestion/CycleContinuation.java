/*
 * Holds state for a suspended LearningSuggestionActionHandler.notifyRejectedSuggestion call.
 * Resuming stores the value in input, flags label and re-enters that method with this object.
 */
package app.learning.suggestion;

import app.appliance13.ApplianceModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CycleContinuation extends ContinuationImpl {
	/**
	 * Once flagged, a label of 2 reads as 0x80000002; only the top bit changes.
	 */
	public int label;
	public Object input;
	public final LearningSuggestionActionHandler owner;
	public ApplianceModel cycle;
	public LearningSuggestionActionHandler state;

	public CycleContinuation(LearningSuggestionActionHandler owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object input) {
		this.input = input;
		// sign bit tells the owner that this call resumes a suspended one
		label |= 0x80000000;
		return owner.notifyRejectedSuggestion(null, null, this);
	}
}
