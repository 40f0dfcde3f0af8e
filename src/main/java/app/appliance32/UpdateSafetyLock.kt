/*
 * Event requesting a safety-lock change, with favorites defaulting to null and a no-op selection
 * callback.
 */
package app.appliance32

import app.events.Event

data class UpdateSafetyLock(
  val applianceId: String,
  val safetyLock: Boolean,
  val favorites: List<Preference>? = null,
  val selectFavorite: (Favorite) -> Unit = {},
  val progress: (Boolean) -> Unit
) : Event()
