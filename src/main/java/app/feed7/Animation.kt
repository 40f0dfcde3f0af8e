/*
 * Feed section holding only the url string of an animation.
 */
package app.feed7

data class Animation(
    val url: String,
): FeedSection()
