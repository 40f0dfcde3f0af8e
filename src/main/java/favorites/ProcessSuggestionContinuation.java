/*
 * Continuation for DeleteFavorite.deleteFavorite, holding the step label, resume value, an
 * Appliance input and one more saved slot across suspension.
 */
package favorites;

import app.appliance.model.Appliance;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessSuggestionContinuation extends ContinuationImpl {
	public final DeleteFavorite service;
	public int label;
	public Object L$0;
	public Appliance input;
	public Object result;

	public ProcessSuggestionContinuation(DeleteFavorite service, Continuation continuation) {
		super(continuation);
		this.service = service;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		this.result = object;
		// Setting the sign bit tells deleteFavorite it is being resumed.
		this.label |= Integer.MIN_VALUE;
		return service.deleteFavorite((Appliance) null, null, null, (Continuation) this);
	}
}
