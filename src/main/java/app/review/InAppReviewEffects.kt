package app.review

import app.care.debugmenu.AppState
import app.feed3.FeedEffectHandler5
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.ActionHandler
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

/**
 * The in-app review's store middleware: FeedEffectHandler.java's kind 2 (which hands every action to
 * the review event) in the shape that [sendInAppReviewEvent] takes, with its environment
 * [handler] (FeedEffectHandler5). Each review prompt (AskFor...ReviewIfPossible)
 * asks the platform for a review where the appliances' stored review dates allow, sends the
 * "InAppReview_Sent" event and stores the date; other actions give nothing.
 */
class InAppReviewEffects(private val handler: FeedEffectHandler5) : ActionHandler {

    override suspend fun handle(state: State, action: Action2, channel: MutableSharedFlow<Any?>): Any? {
        val appState = state as? AppState ?: return emptyFlow<Any?>()
        val prompt = action is AskForFridgeReviewIfPossible || action is AskForOvenReviewIfPossible ||
            action is AskForHoodReviewIfPossible || action is AskForHobReviewIfPossible ||
            action is AskForAcReviewIfPossible || action is AskForRvcReviewIfPossible ||
            action is AskForPurifierReviewIfPossible
        if (!prompt) return emptyFlow<Any?>()
        return flow<Any?> { sendInAppReviewEvent(action, handler, appState) }
    }
}
