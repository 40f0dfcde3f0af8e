package app.listitem

import app.screens2.ListItemData

/**
 * Data class for badge configuration
 * @param text Text to display in the badge
 * @param isActive Whether the badge is in active state
 */
data class BadgeData(
    val text: String,
    val isActive: Boolean = true
) : ListItemData()
