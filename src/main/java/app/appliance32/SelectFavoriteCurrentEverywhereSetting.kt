/*
 * Favorite command carrying the appliance id, favorites and an optional selection callback.
 */
package app.appliance32

data class SelectFavoriteCurrentEverywhereSetting(
  val applianceId: String,
  val favorites: List<Preference>,
  val selectFavorite: (Favorite) -> Unit = {}
) : FavoriteCommand()
