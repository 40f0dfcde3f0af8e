// Stand-in for Adyen checkout's payment component callback (payments are not rebuilt here).

package callbacks

/** The callback of a payment component: the view model its events go to. */
class PaymentCallbackHolder(val viewModel: Any?)
