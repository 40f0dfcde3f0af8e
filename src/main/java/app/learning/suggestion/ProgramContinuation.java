package app.learning.suggestion;

import java.util.Map;

import lormelix.model.ApplianceType;
import vA.c_2;

/**
 * Saves handleProgram's locals while it waits; result takes the value the call resumes with.
 */
public final class ProgramContinuation extends c_2 {
	public Object output;
	public ApplianceType program;
	public LearningSuggestionActionHandler state;
	public Map attributes;
	public Object key;
	public Object result;
	public int label;
	public final LearningSuggestionActionHandler owner;

	public ProgramContinuation(LearningSuggestionActionHandler owner, c_2 continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object s(Object input) {
		result = input;
		// sign bit tells the owner that this call resumes a suspended one
		label |= 0x80000000;
		// Null arguments tell handleProgram to restore its inputs from this state.
		return owner.handleProgram(null, null, this);
	}
}
