/*
 * Wraps a list of Favorite objects in an internal data class.
 */
package app.shortcut

import app.favorite.Favorite

internal data class GetShortcutData(
    val favorites: List<Favorite>
)
