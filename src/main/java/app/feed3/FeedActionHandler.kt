/*
 * Runs a feed item's action button through the linking action for its feed type. It turns the
 * outcome into a side effect emitted on the shared sink, and wraps the work in progress actions so
 * the reducer can mark the button as busy.
 */
package app.feed3

import app.feedback5.NoAction
import app.feedback5.ShowErrorSnackBar
import app.feedback5.ShowSuccessSnackBar
import app.feedback5.SuccessWithNavigation
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.CareStoreEffect
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class FeedActionHandler(
    private val action: Action2,
    private val sink: MutableSharedFlow<CareStoreEffect>
) {
    suspend fun handle(collector: FlowCollector<Action2?>) {
            // The cast throws ClassCastException unless the handler was built with an
            // OnActionButtonClicked, and then no progress action is emitted.
            val result = action as OnActionButtonClicked
            val linkingActionApi = result.feedItem.feedType.linkingActionFor()
            collector.emit(UpdateActionButtonProgress(true))
            val actionResult = linkingActionApi.handle(result.feedActionButton, result.feedItem)
            // Both snack bar outcomes pass their message through, navigation success passes its
            // navigation id, and NoAction emits no side effect.
            when (actionResult) {
                is ShowSuccessSnackBar -> sink.emit(
                    FeedSideEffectsWithMessage(
                        FeedResult.FEED_ACTION_SUCCESS, actionResult.snackBarMessage
                    )
                )

                is SuccessWithNavigation -> sink.emit(
                    FeedSideEffectsWithNavigation(
                        FeedResult.FEED_ACTION_SUCCESS,
                        actionResult.navigationId
                    )
                )

                is ShowErrorSnackBar -> sink.emit(
                    FeedSideEffectsWithMessage(
                        FeedResult.FEED_ACTION_FAILED, actionResult.snackBarMessage
                    )
                )

                is NoAction -> {}
            }
            // Reached only when the call and emits above finish without throwing.
            collector.emit(UpdateActionButtonProgress(false))
    }
}
