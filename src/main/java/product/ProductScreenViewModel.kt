package product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import parameters.Parameter
import kotlin.coroutines.CoroutineContext

/**
 * The [ProductViewModel] that Koin gives the generic appliance's screen (route
 * "appliance_card_expanded/ocpApplianceExpandedViewRoute/{id}"; the tree has the interface only): its
 * coroutines run in the view model's scope, and a parameter that a toggle applies (handlers.ToggleHandler)
 * becomes the [applied] one.
 */
class ProductScreenViewModel : ViewModel(), ProductViewModel {
    private val appliedParameter = MutableStateFlow<Parameter?>(null)

    /** The parameter applied last, null before any. */
    val applied: StateFlow<Parameter?> = appliedParameter.asStateFlow()

    override val coroutineContext: CoroutineContext get() = viewModelScope.coroutineContext

    override suspend fun applyParameter(parameter: Parameter) {
        appliedParameter.value = parameter
    }
}
