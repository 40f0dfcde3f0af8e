/*
 * Carries a single Favorite as a data class with value equality.
 */
package app.shortcut

import app.favorite.Favorite

data class SetAppProgramData(
    val favorite: Favorite
)
