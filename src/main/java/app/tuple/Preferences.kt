package app.tuple

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode

/** Settings of the app kept on the device per appliance, read and written through [cache]. */
class Preferences(private val cache: CacheManager) {
    /** The holiday mode header stored for the appliance [applianceId]; empty where none is stored. */
    fun getHolidayHeader(applianceId: String): String =
        cache.getCached<String>(StorageMode.Persistent, HOLIDAY_HEADER + applianceId) ?: ""

    /** Stores the holiday mode [header] of the appliance [applianceId]. */
    fun setHolidayHeader(applianceId: String, header: String) {
        cache.putCached(StorageMode.Persistent, HOLIDAY_HEADER + applianceId, header)
    }

    private companion object {
        const val HOLIDAY_HEADER = "holidayHeader_"
    }
}
