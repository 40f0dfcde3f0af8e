/*
 * Keeps a suspended RemoveFavorite.removeFavorite call's step label and resume value, and
 * re-enters that method with itself when resumed.
 */
package favorites;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FavoriteSuggestionContinuation extends ContinuationImpl {
	public final RemoveFavorite service;
	public int label;
	public Object result;

	public FavoriteSuggestionContinuation(RemoveFavorite service, Continuation continuation) {
		super(continuation);
		this.service = service;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		this.result = object;
		// High bit marks a resumption, not a first call.
		this.label |= Integer.MIN_VALUE;
		return service.removeFavorite(null,
				null,
				(Continuation) this);
	}
}
