package app.shipping

import app.config8.Dispatcher
import app.coroutine2.ShippingRepository
import checkout.StatefulViewModel
import app.flow12.Success
import com.ixretra.oneapp.common.inAppPurchase.shippingMethods.domain.usecase.SetShippingMethodsUseCase
import presentation.SideEffectEvent

/** What the shipping screen shows: its [title], whether the methods load, the [methods] and the chosen one. */
data class ShippingUiState(
    val title: String = "",
    val isLoading: Boolean = false,
    val methods: List<ShippingMethod> = emptyList(),
    val selectedCode: String? = null,
)

/** What the shipping screen is told once. */
sealed class ShippingEffect : SideEffectEvent {
    /** Loading or choosing failed. */
    object Failed : ShippingEffect()

    /** The method was chosen: back to the shopping cart. */
    object MethodSet : ShippingEffect()
}

/**
 * The shipping methods of the cart, for [brand] in [country] and [locale], read and chosen
 * through [repository].
 */
class ShippingViewModel(
    dispatcher: Dispatcher,
    private val repository: ShippingRepository,
    private val brand: String = "",
    private val country: String = "",
    private val locale: String = "",
    private val setShippingMethod: SetShippingMethodsUseCase? = null,
) : StatefulViewModel<ShippingUiState>(ShippingUiState(), dispatcher) {

    /** Loads the methods when the screen starts. */
    fun onStart() {
        updateState { it.copy(isLoading = true) }
        launch {
            val response = repository.getShippingMethods(brand, country, locale)
            val methods = response.data.orEmpty().sortedBy { it.priority }
            updateState { it.copy(isLoading = false, methods = methods) }
            if (!response.success) emitEvent(ShippingEffect.Failed)
        }
    }

    /** The method [code] is chosen. */
    fun onMethodSelected(code: String) {
        updateState { it.copy(selectedCode = code, isLoading = true) }
        launch {
            // The code's use case hands the repository the cart's brand, token and id, in its order.
            val success = setShippingMethod?.let { it.setShippingMethod(code) is Success }
                ?: repository.setShippingMethod(brand, country, locale, code).success
            updateState { it.copy(isLoading = false) }
            emitEvent(if (success) ShippingEffect.MethodSet else ShippingEffect.Failed)
        }
    }
}
