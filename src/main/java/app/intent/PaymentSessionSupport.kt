package app.intent

/**
 * The payment session's support object, one for the app (app.checkout.di.CheckoutDefinitions
 * builds it with no arguments). The tree names no member of it.
 */
class PaymentSessionSupport
