/*
 * Reads the two-week deprecation flag from the memory cache and emits it as UpgradeStateChanged. A
 * missing entry or null value means true, so the dialog state stays shown until
 * TwoWeekDeprecationSaver stores false.
 */
package app.home

import app.connectivity2.StorageMode
import app.feed3.FeedEffectHandler2 as FeedEffectHandler
import kotlinx.coroutines.flow.FlowCollector

class TwoWeekDeprecationLoader(
    private val appEnvironment: FeedEffectHandler
) {
    suspend operator fun invoke(emit: FlowCollector<Detail>) {
        val showCache =
            appEnvironment.source.getCache(
                StorageMode.Memory,
                "showOSDeprecationTwoWeeksCache",
                Boolean::class,
                false
            )
        val showLoadedDialog = (showCache?.value as Boolean?) ?: true
        val state = showLoadedDialog
        emit(UpgradeStateChanged(state))
    }
}
