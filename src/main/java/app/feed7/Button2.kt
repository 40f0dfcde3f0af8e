/*
 * Feed section for a labelled button whose navigation action may be null.
 */
package app.feed7

import app.navigation7.NavigationAction

data class Button(
    val text: String,
    val action: NavigationAction?,
): FeedSection()
