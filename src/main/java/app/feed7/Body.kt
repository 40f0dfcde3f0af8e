/*
 * Feed section combining body text with a list of bullet items.
 */
package app.feed7

data class Body(
    val text: String,
    val bulletList: List<FeedBulletItem>
): FeedSection()
