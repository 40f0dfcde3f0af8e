/*
 * Continuation for LoadApplianceFavorites.loadApplianceFavorites: it saves the resume value, marks
 * the label as resumed and re-enters that method with itself.
 */
package favorites;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableSuggestionContinuation extends ContinuationImpl {
	public final LoadApplianceFavorites service;
	public int label;
	public Object result;

	public ResumableSuggestionContinuation(LoadApplianceFavorites service, Continuation continuation) {
		super(continuation);
		this.service = service;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		this.result = object;
		// By Kotlin convention this sign bit tells a resumption apart from a first call.
		this.label |= Integer.MIN_VALUE;
		return service.loadApplianceFavorites((app.appliance.model.Appliance) null, (Continuation) this);
	}
}
