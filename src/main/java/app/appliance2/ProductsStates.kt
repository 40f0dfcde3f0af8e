package app.appliance2

import com.ixretra.oneapp.common.inAppPurchase.productsList.domain.usecase.GetProductsListUseCase

/** The products screen before anything was loaded. */
object ProductsInitialState : ContentState()

/** The products screen while the products of an appliance load. */
object ProductsLoadingState : ContentState()

/** The chosen appliance has no products. */
object ProductsEmptyState : ContentState()

/** Loading the products failed in a way a retry may cure. */
object RetryableError : ContentState()

/** Loading the products failed for good. */
object FatalError : ContentState()

/** The state of the products screen, as the merged state lambdas cast it. */
typealias ConnectivityState = ContentState

/** The loaded products, each product once. */
fun ApplianceStateChange(products: List<Any?>): ProductsContent = ProductsContent(ArrayList(products))

/**
 * State updates of the products screen merged by the build, told apart by [kind]: kind 0 shows that
 * the appliance has no products. Any other kind keeps the state.
 */
class ApplianceReducer(val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (kind) {
        0 -> ProductsEmptyState
        else -> state
    }
}

/** The products of appliance [applianceId] ([GetProductsListUseCase.getProductsList]). */
suspend fun GetProductsListUseCase.getProducts(applianceId: String): Any = getProductsList(applianceId)

/**
 * The products screen's state updates that app.reducers.StateReducer's callers build with a single
 * number: kind 29 shows that an appliance's products load. Any other kind keeps
 * the state.
 */
class ProductsReducer(val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (kind) {
        29 -> ProductsLoadingState
        else -> state
    }
}
