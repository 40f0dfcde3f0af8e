package app.meatball

import features.FeatureConfig
import kotlin.coroutines.Continuation

/**
 * The flow step of [ViewModelLoader] that collects the meatball menu's state for each appliance
 * it is handed (through [MeatballStateCollector]). The continuation the compiled call passes is
 * not used.
 */
class StateCollector(
    private val viewModel: ViewModelLoader,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        MeatballStateCollector(viewModel).collect((value as FeatureConfig).appliance)
    }
}
