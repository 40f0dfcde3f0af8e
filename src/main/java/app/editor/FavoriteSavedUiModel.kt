package app.editor

import app.favorite.Favorite

/**
 * What the "favorite saved" screen shows: the saved favorite, the confirmation title and text, and
 * the labels of its two buttons (add it to the appliance as a shortcut, or skip).
 */
data class FavoriteSavedUiModel(
    val favorite: Favorite?,
    val title: String,
    val description: String,
    val addToApplianceLabel: String,
    val skipLabel: String,
)
