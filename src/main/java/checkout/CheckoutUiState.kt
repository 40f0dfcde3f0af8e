package checkout

/**
 * The state of the checkout screen: [CheckoutLoadingState] while the cart loads,
 * [CheckoutErrorState] when it failed, or its loaded content (checkout3.CheckoutContent).
 */
abstract class CheckoutUiState

/** The checkout is loading. */
object CheckoutLoadingState : CheckoutUiState()

/** The checkout could not be loaded. */
object CheckoutErrorState : CheckoutUiState()
