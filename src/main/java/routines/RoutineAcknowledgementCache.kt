/*
 * Records in persistent storage whether each of two routine list items has been acknowledged. Both
 * methods map an item to the same fixed cache key, so a value written by setAcknowledged is the
 * one isAcknowledged reads back.
 */
package routines

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.ui10.CacheHelper
import routines.AcknowledgementKey as RoutineListState

class RoutineAcknowledgementCache(private val storage: CacheManager) {

    private val cacheType = StorageMode.Persistent

    fun isAcknowledged(item: RoutineListState): Boolean {
        // With no else branch, this when must cover every AcknowledgementKey case, imported here
        // as RoutineListState.
        val key = when (item) {
            RoutineListState.ActionInfoCard ->
                "routines_action_info_acknowledgement_cache_key"

            RoutineListState.ActionReminderEntryPoint ->
                "routines_reminder_entry_point_acknowledgement_cache_key"
        }
        // When readCached returns null, the item counts as not acknowledged.
        return CacheHelper.readCached<Boolean>(
            storage = storage,
            cacheType = cacheType,
            key = key
        ) ?: false
    }

    fun setAcknowledged(item: RoutineListState) {
        val key = when (item) {
            RoutineListState.ActionInfoCard ->
                "routines_action_info_acknowledgement_cache_key"

            RoutineListState.ActionReminderEntryPoint ->
                "routines_reminder_entry_point_acknowledgement_cache_key"
        }

        // Only true is ever written; nothing here clears an acknowledgement.
        CacheHelper.putCached(
            storage = storage,
            cacheType = cacheType,
            key = key,
            value = true
        )
    }
}
