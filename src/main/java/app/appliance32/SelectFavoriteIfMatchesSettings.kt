/*
 * Favorite command carrying the appliance id, favorites and a required selection callback.
 */
package app.appliance32

data class SelectFavoriteIfMatchesSettings(
  val applianceId: String,
  val favorites: List<Preference>,
  val selectFavorite: (Favorite) -> Unit
) : FavoriteCommand()
