/*
 * Shows the rearrange hint snackbar at most once per appliance and records which appliance ids
 * have already seen it in a persistent cache entry. It then tracks an overview event with the
 * current item count. The cache is read twice under the same key and Entry class: once to decide
 * whether to show the hint, and once to build the updated entry. The write uses that same key and
 * class, so all three must stay matched.
 */
package app.appliance.reorder

import app.connectivity2.StorageMode
import app.home.event.trackApplianceEvent
import app.home.event.RearrangeCacheEntry as Entry
import app.reader.FavoriteEditViewModel
import app.reader.ListItemSpec
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.tracking.ApplianceView
import app.ui10.putCached

class ApplianceRearrangeCacheWriter(private val viewModel: FavoriteEditViewModel) {
    fun write() {
        val viewModel = viewModel
        val appliance = viewModel.appliance
        if (appliance != null) {
            val id = appliance.id
            // Show the rearrange hint only once per appliance, and only when there is something to rearrange
            if (!((viewModel.selectionHelper.cacheManager.getCache(
                    StorageMode.Persistent,
                    "RearrangeSnackBarCacheKey",
                    Entry::class,
                    false
                )?.value as Entry?)?.applianceIds?.contains(id) ?: false) && (viewModel.uiState.value as ListItemSpec).list.size > 1) {
                viewModel.emitEvent(
                    SnackbarMessage(
                        (viewModel.uiState.value as ListItemSpec).staticData.rearrangeHint,
                        SnackbarType.INFO
                    )
                )
                val applianceId = appliance.id
                // The cache is looked up again here instead of reusing the first result; only the
                // snackbar emission runs between the two reads.
                val existing = viewModel.selectionHelper.cacheManager.getCache(
                    StorageMode.Persistent,
                    "RearrangeSnackBarCacheKey",
                    Entry::class,
                    false
                )?.value as Entry?
                val entry = if (existing != null) {
                    // Appends to a copy of the stored ids, so stored [a, b] plus c gives [a, b,
                    // c]; the guard above already ruled out the id being present, so no duplicate
                    // is added.
                    val combined = ArrayList<String>()
                    combined.addAll(existing.applianceIds)
                    combined.add(applianceId)
                    Entry(applianceIds = combined)
                } else {
                    // With no stored entry yet, the new entry holds just this appliance id.
                    Entry(applianceIds = listOf(applianceId))
                }
                putCached(
                    storageManager = viewModel.selectionHelper.cacheManager,
                    mode = StorageMode.Persistent,
                    key = "RearrangeSnackBarCacheKey",
                    value = entry,
                    clazz = Entry::class
                )
            }
        }
        // Tracking runs whether or not the hint was shown; it is skipped only when the view model
        // has no appliance.
        val trackedAppliance = viewModel.appliance
        if (trackedAppliance != null) {
            trackApplianceEvent(
                appliance = trackedAppliance,
                applianceView = ApplianceView.OVERVIEW,
                applianceItemCount = (viewModel.uiState.value as ListItemSpec).list.size
            )
        }
    }
}
