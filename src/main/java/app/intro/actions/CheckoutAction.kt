package app.intro.actions

import checkout.CheckoutViewModel

/** The intro's checkout buttons: kind 1 declines, kind 2 tries; the view model declares no action for either yet, so both do nothing. */
class CheckoutAction(private val viewModel: CheckoutViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
