package checkout

/** An action of the checkout screen; seen only in casts and parameters (CYCLE.md ruling 5). */
open class CheckoutAction
