package app.feedback5

import app.feed12.FeedActionButton
import app.feed12.FeedItem

/**
 * Handles the clicks on one kind of feed item; both calls suspend and give the outcome as a
 * [FeedbackEvent] (a snackbar, a navigation, or [NoAction]).
 */
interface ButtonClickHandler {

    /** A click on [button] of [item]. */
    suspend fun handleButtonClick(button: FeedActionButton, item: FeedItem): FeedbackEvent

    /** A click on (opening of) [item] itself, with no button. */
    suspend fun handleItemClick(item: FeedItem): FeedbackEvent

    /** The feed's name for [handleButtonClick]. */
    suspend fun handle(button: FeedActionButton, item: FeedItem): FeedbackEvent = handleButtonClick(button, item)

    /** The feed's name for [handleItemClick]. */
    suspend fun execute(item: FeedItem): FeedbackEvent = handleItemClick(item)
}
