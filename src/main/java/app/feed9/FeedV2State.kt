/*
 * Reducer State holding the feed's items and whether they are loading.
 */
package app.feed9

import app.feed7.FeedV2
import app.wellbeing.reducer.State

data class FeedV2State(
    val feedItems: FeedV2,
    val isLoading: Boolean
) : State
