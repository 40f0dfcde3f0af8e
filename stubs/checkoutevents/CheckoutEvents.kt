// Stand-in for Adyen checkout's component events and their routers (payments are not rebuilt here).

package checkoutevents

import com.adyen.checkout.components.core.ActionComponentData
import tasks.CheckoutHandle

/** An event of an action component. */
sealed interface ActionEvent

/** The action's details came back. */
class ActionDetailsReceived(val data: ActionComponentData) : ActionEvent

/** The action failed with [error]. */
class ActionFailed(val error: CheckoutHandle) : ActionEvent

/** The action asks for the permission [permission]. */
class ActionPermissionRequested(val permission: String) : ActionEvent

/** An event of a payment component. */
sealed interface PaymentEvent

/** The payment's details came back. */
class PaymentDetailsReceived(val data: ActionComponentData) : PaymentEvent

/** The payment failed with [error]. */
class PaymentFailed(val error: CheckoutHandle) : PaymentEvent

/** The payment component's input state changed. */
class PaymentStateChanged(val state: Any?) : PaymentEvent

/** The payment was submitted in [state]. */
class PaymentSubmitted(val state: Any?) : PaymentEvent

/** The payment asks for the permission [permission]. */
class PaymentPermissionRequested(val permission: String) : PaymentEvent

/** Hands an action component's events to its callback. */
open class DefaultActionEventRouter

/** Hands a payment component's events to its callback. */
open class DefaultPaymentEventRouter
