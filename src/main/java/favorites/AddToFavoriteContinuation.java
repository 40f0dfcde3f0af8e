/*
 * Resume state for a suspended UpdateFavorites.updateFavorites call, holding that service, a step
 * label and the value the coroutine was resumed with.
 */
package favorites;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddToFavoriteContinuation extends ContinuationImpl {
	public final UpdateFavorites service;
	public int label;
	public Object result;


	public AddToFavoriteContinuation(UpdateFavorites service, Continuation continuation){
		super(continuation);
		this.service = service;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		this.result = object;
		// By Kotlin convention the sign bit flags a re-entry.
		this.label |= Integer.MIN_VALUE;
		return service.updateFavorites(null, null, this);
	}
}
