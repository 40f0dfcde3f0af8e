package checkout

/**
 * Stand-in for the payment provider's redirect handling (the checkout's return address
 * adyencheckout://<package> comes back to the app); payments are not rebuilt, so it holds nothing.
 */
class RedirectHelper private constructor() {
    companion object {
        /** The one redirect helper. */
        @JvmStatic
        val instance: RedirectHelper = RedirectHelper()
    }
}
