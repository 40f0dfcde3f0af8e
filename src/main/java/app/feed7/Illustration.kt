/*
 * Feed section holding only the url of an illustration.
 */
package app.feed7

data class Illustration(
    val url: String,
): FeedSection()
