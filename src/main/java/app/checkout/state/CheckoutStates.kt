package app.checkout.state

// Types of the checkout's component state that app.checkout2 names only as a supertype
// (CheckoutCallbacks) or as the value it forwards (ResultHandler): no members.

interface CommandSource

/** A change of the payment component's state, as app.checkout2.ResultHandler forwards it. */
class ApplianceStateChange
