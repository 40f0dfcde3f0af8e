/*
 * Continuation for LoadFavorites.loadFavorites: it records the resume value, flags its label and
 * calls loadFavorites again with itself.
 */
package favorites;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuggestionContinuation extends ContinuationImpl {
	public final LoadFavorites service;
	public int label;
	public Object result;

	public SuggestionContinuation(LoadFavorites service, Continuation continuation) {
		super(continuation);
		this.service = service;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		this.result = object;
		// By Kotlin convention the sign bit marks a resumed call.
		this.label |= Integer.MIN_VALUE;
		return service.loadFavorites((app.appliance.model.Appliance) null, (Continuation) this);
	}
}
