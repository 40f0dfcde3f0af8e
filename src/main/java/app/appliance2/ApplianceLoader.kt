/*
 * Loads the product list for one appliance and turns the result into state updates on the owner.
 * It records the appliance id and posts StateReducer(29) before fetching. It then posts one of
 * three updates: an empty-list reducer, EvlaTor kind 0 with the products, or StateUpdate(4, …)
 * carrying a retryable or fatal error.
 */
package app.appliance2

import app.errors.ErrorType
import app.flow12.Failure
import app.flow12.Success
import app.appliance2.ProductsReducer as StateReducer
import app.updates.StateUpdate
import kotlinx.coroutines.CoroutineScope

class ApplianceLoader(
    val owner: ProductsViewModel,
    val applianceId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The id is set before the suspending fetch, so readers see the new appliance while the
        // request is still running.
        owner.currentApplianceId.value = applianceId
        this.owner.updateState(StateReducer(29))
        when(val result = owner.productsUseCase.getProducts(applianceId)) {
            // Main Products
            is Success -> {
                // The cast throws ClassCastException if a successful result does not carry a List.
                if((result.value as List<*>).isEmpty()){
                    owner.updateState(ApplianceReducer(0))
                }else{
                    owner.updateState(EvlaTor(0, result.value as List<Any?>))
                }
            }
            is Failure -> {
                // takeIf yields null when the error is none of Network (any subtype), Timeout,
                // Server, Auth or Offline, so Unknown and every other error fall through the elvis
                // to FatalError.
                owner.updateState(StateUpdate(4, RetryableError.takeIf {
                    result.error != ErrorType.Unknown && (
                            result.error is ErrorType.Network || result.error == ErrorType.Timeout ||
                                    result.error == ErrorType.Server || result.error == ErrorType.Auth ||
                                    result.error == ErrorType.Offline
                            )
                } ?: FatalError))
            }
        }
    }
}
