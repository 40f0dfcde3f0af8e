// Stand-in for Adyen checkout's callback handle (payments are not rebuilt here).

package tasks

/** What a checkout component reports to: its [target] (the payment view model). */
class CheckoutHandle(val target: Any?)
