/*
 * Pairs a display title with a CleaningProgram that serves as its navigation type.
 */
package app.feed.model

data class FeedListItemInfo(
    val title: String,
    val navigationType: CleaningProgram
)
