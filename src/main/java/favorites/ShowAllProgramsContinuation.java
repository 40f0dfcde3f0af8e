/*
 * Continuation for CreateFavorite.createFavorite, holding its step label and resume value;
 * invokeSuspend re-enters createFavorite with itself.
 */
package favorites;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShowAllProgramsContinuation extends ContinuationImpl {
	public final CreateFavorite service;
	public int label;
	public Object result;

	public ShowAllProgramsContinuation(CreateFavorite service, Continuation continuation) {
		super(continuation);
		this.service = service;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		this.result = object;
		// Sign bit tells createFavorite the call is a resumption.
		this.label |= Integer.MIN_VALUE;
		return service.createFavorite(null, null, (Continuation) this);
	}
}
