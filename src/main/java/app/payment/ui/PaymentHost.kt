package app.payment.ui

import app.payment.handler.IntentResultHandler

/**
 * The payment components a payment screen runs: the flow of the primary payment method
 * ([primaryFlow]) and the client of the secondary one ([secondaryClient]); null while the method's
 * component is not set up.
 */
class PaymentHost(
    var primaryFlow: PrimaryFlow? = null,
    var secondaryClient: SecondaryClient? = null,
) {
    /** The primary payment method's flow: its [delegate] takes the results. */
    class PrimaryFlow(val delegate: Delegate)

    /** What takes the primary method's results ([handler]). */
    class Delegate(val handler: IntentResultHandler)

    /** The secondary payment method's client; its [handler] takes the results where it can. */
    class SecondaryClient(val handler: Any?)
}
