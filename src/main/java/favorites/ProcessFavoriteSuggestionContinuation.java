/*
 * Continuation for ProcessFavoriteSuggestionUseCaseImpl.processSuggestion, keeping its step label,
 * resume value and two saved values across a suspension.
 */
package favorites;

import app.favorite.ProcessFavoriteSuggestionData;

import com.ixretra.oneapp.common.favorites.domain.usecase.ProcessFavoriteSuggestionUseCaseImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessFavoriteSuggestionContinuation extends ContinuationImpl {
	public final ProcessFavoriteSuggestionUseCaseImpl service;
	public int label;
	/**
	 * L$0 and input are slots the suspending method can fill to carry values past the suspension
	 * point.
	 */
	public Object L$0;
	public ProcessFavoriteSuggestionData input;
	public Object result;

	public ProcessFavoriteSuggestionContinuation(ProcessFavoriteSuggestionUseCaseImpl service, Continuation continuation) {
		super(continuation);
		this.service = service;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		this.result = object;
		// Sign bit marks the coming call as a resumption.
		this.label |= Integer.MIN_VALUE;
		return service.processSuggestion(null, this);
	}
}
