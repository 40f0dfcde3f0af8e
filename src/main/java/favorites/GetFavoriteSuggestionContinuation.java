/*
 * Continuation for GetFavoriteSuggestionUseCase.fetchFavoriteSuggestion: invokeSuspend stores the
 * resume value, flags the label and calls that method again with this object.
 */
package favorites;

import com.ixretra.oneapp.common.favorites.domain.usecase.GetFavoriteSuggestionUseCase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetFavoriteSuggestionContinuation extends ContinuationImpl {
	public final GetFavoriteSuggestionUseCase useCase;
	public int label;
	public Object result;

	public GetFavoriteSuggestionContinuation(GetFavoriteSuggestionUseCase useCase, Continuation continuation) {
		super(continuation);
		this.useCase = useCase;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		this.result = object;
		this.label |= Integer.MIN_VALUE;
		// By Kotlin's suspend convention a resumed call takes its state from this continuation,
		// not from its arguments.
		return useCase.fetchFavoriteSuggestion(null, (Continuation) this);
	}
}
