/*
 * Event requesting a quiet-fan change, with nullable favorites, an optional selection callback and
 * a progress callback.
 */
package app.appliance32

import app.events.Event
import wellbeing.OnOffState3

data class UpdateQuietFan(
  val applianceId: String,
  val quietFan: OnOffState3,
  val favorites: List<Preference>?,
  val selectFavorite: (Favorite) -> Unit = {},
  val progress: (Boolean) -> Unit
) : Event()
