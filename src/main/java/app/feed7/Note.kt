/*
 * Feed section holding only a single note text string.
 */
package app.feed7

data class Note(
    val text: String,
): FeedSection()
