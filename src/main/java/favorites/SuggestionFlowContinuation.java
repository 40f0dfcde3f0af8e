/*
 * Continuation for ApplianceUiSource.load, holding its step label and resume value, and
 * re-entering load with itself when the coroutine resumes.
 */
package favorites;

import app.appliance.ui3.ApplianceUiSource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuggestionFlowContinuation extends ContinuationImpl {
	public final ApplianceUiSource service;
	public int label;
	public Object result;

	public SuggestionFlowContinuation(ApplianceUiSource service, Continuation continuation) {
		super(continuation);
		this.service = service;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		this.result = object;
		// The sign bit marks the next load call as a resumption.
		this.label |= Integer.MIN_VALUE;
		return service.load((String) null, (Continuation) this);
	}

}
