// Stand-in for Adyen checkout's payment component (payments are not rebuilt here).

package components

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** A payment component: its event router and the states it emits. */
class PaymentComponent(
    val eventRouter: Any = checkoutevents.DefaultPaymentEventRouter(),
    val events: Flow<Any?> = emptyFlow(),
)
