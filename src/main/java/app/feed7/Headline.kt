/*
 * Feed section holding only a single headline text string.
 */
package app.feed7

data class Headline(
    val text: String,
): FeedSection()
