package app.shipping

import app.config8.Dispatcher
import app.coroutine2.ShippingRepository
import checkout.StatefulViewModel
import app.flow12.Success
import app.api.ApiResponse
import app.api.ErrorResponse
import app.screens2.ProductSetupScreens
import kotlinx.coroutines.CancellationException
import com.ixretra.oneapp.common.inAppPurchase.shippingMethods.domain.usecase.GetShippingMethodsUseCase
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
    private val getShippingMethods: GetShippingMethodsUseCase? = null,
) : StatefulViewModel<ShippingUiState>(ShippingUiState(), dispatcher) {

    /** Loads the methods when the screen starts. */
    fun onStart() {
        updateState { it.copy(isLoading = true) }
        launch {
            val response = loadMethods()
            val methods = response.data.orEmpty().sortedBy { it.priority }
            updateState { it.copy(isLoading = false, methods = methods) }
            if (!response.success) emitEvent(ShippingEffect.Failed)
        }
    }

    /**
     * The methods of the cart: with [getShippingMethods], the values that the code's use case hands the
     * repository, in its order (the current market's brand code, the shop's token, the cart's id; its
     * rows are shipping2 items, so this screen asks the repository for the methods themselves). A value
     * that cannot be read fails the load, as the use case's does.
     */
    private suspend fun loadMethods(): ApiResponse<List<ShippingMethod>> {
        val query = getShippingMethods ?: return repository.getShippingMethods(brand, country, locale)
        return try {
            val cartId = query.cartProvider.cartId()
            val brandCode = ProductSetupScreens.brandCode(query.scheduledWorkHolder.scheduler.currentOption())
            repository.getShippingMethods(brandCode, query.tokenSource.token(), cartId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResponse(errorResponse = ErrorResponse(e.message ?: ""), data = null, success = false)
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
