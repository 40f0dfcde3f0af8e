/*
 * Continuation for ShouldShowSuggestAddToFavoriteUseCase.shouldShowSuggestion, carrying its step
 * label, resume value and two values saved across suspension.
 */
package favorites;

import com.ixretra.oneapp.common.favorites.domain.usecase.ShouldShowSuggestAddToFavoriteUseCase;

import app.appliance13.ApplianceModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShouldShowSuggestContinuation extends ContinuationImpl {
	public final ShouldShowSuggestAddToFavoriteUseCase useCase;
	/**
	 * useCase2 and input are mutable slots the suspending method may fill; the constructor sets
	 * only useCase.
	 */
	public ShouldShowSuggestAddToFavoriteUseCase useCase2;
	public int label;
	public Object result;
	public ApplianceModel input;

	public ShouldShowSuggestContinuation(ShouldShowSuggestAddToFavoriteUseCase useCase, Continuation continuation) {
		super(continuation);
		this.useCase = useCase;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		this.result = object;
		// Sign bit marks resumption.
		this.label |= Integer.MIN_VALUE;
		return useCase.shouldShowSuggestion(null, (Continuation) this);
	}
}
