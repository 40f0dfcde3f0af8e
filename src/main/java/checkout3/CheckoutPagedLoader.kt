/*
 * Sets stateFlow to OrderConfigUpdate, asks the cart remover to remove the item for the page
 * number, then reloads checkout state or sets ApplianceStateUpdate.
 */
package checkout3

import outcome.Outcome as OptionalValue
import app.shoppingcart.RemoveItemFromCartParams
import checkout.launchOnBackground
import kotlinx.coroutines.flow.update

suspend fun ApplianceRequest.loadCheckoutPage(pageNumber: Int) {
    stateFlow.update { OrderConfigUpdate }
    // On success the reload runs through launchOnBackground, so this function does not wait for
    // it.
    when (cartRemover.remove(RemoveItemFromCartParams(pageNumber))) {
        is OptionalValue.Success -> launchOnBackground { loadCheckoutState() }

        is OptionalValue.Failure ->
            stateFlow.update { ApplianceStateUpdate }
    }
}
