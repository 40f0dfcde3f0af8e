/*
 * Holds state for a suspended LearningSuggestionActionHandler.handleProgram call. Resuming keeps
 * the value in result, flags label and re-enters handleProgram with two null arguments and this
 * object.
 */
package app.learning.suggestion;

import java.util.Map;

import lormelix.model.ApplianceType;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgramContinuation extends ContinuationImpl {
	/**
	 * invokeSuspend does not write this field; it puts the resume value in result.
	 */
	public Object output;
	public ApplianceType program;
	public LearningSuggestionActionHandler state;
	public Map attributes;
	public Object key;
	public Object result;
	public int label;
	public final LearningSuggestionActionHandler owner;

	public ProgramContinuation(LearningSuggestionActionHandler owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object input) {
		result = input;
		// sign bit tells the owner that this call resumes a suspended one
		label |= 0x80000000;
		return owner.handleProgram(null, null, this);
	}
}
