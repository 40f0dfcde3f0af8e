package checkout

/** An action of the checkout screen; seen only in casts and parameters. */
open class CheckoutAction
