/*
 * Bullet entry pairing a resourceId string with its text.
 */
package app.feed7

data class FeedBulletItem(val resourceId: String, val text: String)
