package app.flags

import app.care.debugmenu.AppState
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.connectivity2.TrackingDispatcher
import kotlinx.datetime.Instant as InstantWrapper
import app.ui10.ScreenHelpers
import wellbeing.WellbeingPurifier

internal class PollenRepository(
        private val store: TrackingDispatcher,
        private val cache: CacheManager
) {

  // Stores the given time under one key and returns the seconds elapsed since the time stored under the other key.
  fun seconds(time: InstantWrapper, then: String, call: String): Long {
    // Persistent storage keeps both timestamps across app restarts.
    val mode = StorageMode.Persistent
    // The write happens before the read, so passing the same key for then and call always returns
    // 0.
    cache.putCached(mode, then, time.instant.epochSecond, Long::class)
    val timestamp = cache.getCached(mode, call, Long::class, false)?.value

    // With nothing stored under call the result is 0, e.g. stored 1000 and now 1060 gives 60.
    return if (timestamp == null) 0 else time.instant.epochSecond - timestamp
  }

  companion object  {
    /**
     * Returns null when there are no items or no purifier has deviceId equal to name.
     */
    fun findItemByName(state: AppState, name: String): WellbeingPurifier? =
      ScreenHelpers.getItems(state)?.filterIsInstance<WellbeingPurifier>()?.find { it.deviceId == name }
  }
}
