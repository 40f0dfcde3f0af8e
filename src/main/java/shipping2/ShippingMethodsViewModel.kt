package shipping2

import app.config8.Dispatcher
import app.connectivity2.LabelResolver
import app.flow12.FlowEventHandler
import app.flow12.Success
import checkout.StatefulViewModel

/**
 * The checkout's shipping method step: loads the methods that the cart may be delivered by
 * ([loadShippingMethods], started by app.appliance.command.StartStepsWorkerE through
 * [ShippingMethodsLoader]) and sets the one the user picks on the cart ([selectShippingMethod]).
 * [getShippingMethods] and [setShippingMethod] are the shipping use cases
 * (GetShippingMethodsUseCase, SetShippingMethodsUseCase), taken as the handlers they are.
 */
class ShippingMethodsViewModel(
    dispatcher: Dispatcher,
    private val labelResolver: LabelResolver,
    private val getShippingMethods: FlowEventHandler<Unit, Any>,
    private val setShippingMethod: FlowEventHandler<String, Any>,
) : StatefulViewModel<ShippingMethodsViewState>(
    ShippingMethodsViewState(noMethodsLabel = labelResolver.getString(NO_METHODS_LABEL_KEY)),
    dispatcher,
    0,
) {
    /** Loads the methods offered for the cart; a failed load shows no method (and the no-methods text). */
    suspend fun loadShippingMethods() {
        updateState { it.copy(isLoading = true) }
        val result = getShippingMethods.handleEvent(Unit)
        val methods = if (result is Success) (result.value as? List<*>).orEmpty().map(::toItem) else emptyList()
        updateState { it.copy(methods = methods, isLoading = false) }
    }

    /** Sets the method [id] on the cart (in the background); its result is the use case's. */
    fun selectShippingMethod(id: String) {
        launchOnBackground {
            setShippingMethod.handleEvent(id)
        }
    }

    /** One method as the list shows it: a delivery mode of the shop's answer as a row; others as they are. */
    private fun toItem(method: Any?): Any? = when (method) {
        is app.shippingmethods.entity.ShippingMethodItem -> ShippingMethodItem(
            method.code,
            method.name,
            method.deliveryCost.formattedValue ?: method.deliveryCost.value.toString(),
            method.description,
        )
        else -> method
    }

    companion object {
        /** The label key of the text shown when no method is offered (a placeholder: no file gives it). */
        const val NO_METHODS_LABEL_KEY = "noMethodsLabel"
    }
}
