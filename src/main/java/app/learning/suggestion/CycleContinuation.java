package app.learning.suggestion;

import app.appliance13.ApplianceModel;
import vA.c_2;

/**
 * Keeps notifyRejectedSuggestion's cycle and handler across suspension.
 */
public final class CycleContinuation extends c_2 {
	public int label;
	public Object input;
	public final LearningSuggestionActionHandler owner;
	public ApplianceModel cycle;
	public LearningSuggestionActionHandler state;

	public CycleContinuation(LearningSuggestionActionHandler owner, c_2 continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object s(Object input) {
		this.input = input;
		// sign bit tells the owner that this call resumes a suspended one
		label |= 0x80000000;
		// Re-enters with null arguments; the owner reads the saved fields instead.
		return owner.notifyRejectedSuggestion(null, null, this);
	}
}
