/*
 * Sets stateFlow to OrderConfigUpdate and loads the cart. A successful payload is wrapped in
 * ApplianceDisconnect; a failure sets ApplianceStateUpdate.
 */
package checkout3

import outcome.Outcome as OptionalValue
import kotlinx.coroutines.flow.update

suspend fun ApplianceRequest.loadCheckoutState() {
    stateFlow.update { OrderConfigUpdate }
    when (val payload = cartLoader.load()) {
        is OptionalValue.Success -> updateState {
            ApplianceDisconnect(payload.value)
        }

        is OptionalValue.Failure ->
            stateFlow.update { ApplianceStateUpdate }
    }
}
