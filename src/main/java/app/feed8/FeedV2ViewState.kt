/*
 * Feed screen state: a progress flag, the feed, and its item list.
 */
package app.feed8

import app.feed7.FeedV2
import state.ViewState

data class FeedV2ViewState(
    val progress: Boolean,
    val feedV2: FeedV2,
    val feedItems: List<Any?>
): ViewState
