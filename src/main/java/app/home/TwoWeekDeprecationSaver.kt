/*
 * Stores false under the memory-cache key the two-week loader reads, then emits
 * UpgradeStateChanged(false), so the state changes at once instead of waiting for a reload.
 */
package app.home

import app.connectivity2.StorageMode
import app.feed3.FeedEffectHandler2 as FeedEffectHandler
import app.ui10.CacheHelper.putCached
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

class TwoWeekDeprecationSaver(
    private val appEnvironment: FeedEffectHandler,
    private val action: Action2
) {
    suspend operator fun invoke(emit: FlowCollector<Detail>) {
        // the action handled here is always RemoveItem
        action as RemoveItem
        // Reached only when the cast to RemoveItem succeeds; any other Action2 throws
        // ClassCastException first.
        appEnvironment.source.putCached(
            StorageMode.Memory,
            "showOSDeprecationTwoWeeksCache",
            false,
            Boolean::class
        )
        emit(UpgradeStateChanged(false))
    }
}
