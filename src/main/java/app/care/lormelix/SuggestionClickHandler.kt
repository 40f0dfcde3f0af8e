package app.care.lormelix

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The suggestion card's "try it" tap, launched on the view model: applies the suggested program to
 * the selected appliance ([TrackSuggestionContinuation]).
 */
class SuggestionClickHandler(private val viewModel: CareLormeLixViewModel) : suspend (CoroutineScope) -> Unit {

    /** As the tap's launch builds it, with the (unused) continuation of its launch. */
    constructor(viewModel: CareLormeLixViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        TrackSuggestionContinuation(viewModel)()
    }
}
