package app.fridge.control2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Switches the ice maker on or off ([enabled]): runs [SendIceMakerCommand] for [viewModel]. */
class IceMakerSwitchJob(
    private val viewModel: HowToChangeFridgeFilterViewModel,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() = coroutineScope {
        @Suppress("UNCHECKED_CAST")
        (SendIceMakerCommand(viewModel, enabled, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
}
