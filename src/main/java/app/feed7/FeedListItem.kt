/*
 * Holds one displayable list row: an icon, its text and an optional navigation action.
 */
package app.feed7

import app.navigation7.NavigationAction
import caldatia.Icon

data class FeedListItem(
    val icon: Icon,
    val text: String,
    val action: NavigationAction?,
)
