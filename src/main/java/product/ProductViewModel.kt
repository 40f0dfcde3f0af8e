package product

import kotlinx.coroutines.CoroutineScope
import parameters.Parameter
import toggles.ToggleHost

/** The product screen's view model: applies a chosen parameter. */
interface ProductViewModel : ToggleHost, CoroutineScope {
    suspend fun applyParameter(parameter: Parameter)
}
