package app.billing.ui

import app.billing.CheckoutAddressViewModel
import app.session2.SessionProvider
import org.koin.core.context.GlobalContext

/**
 * Values of the checkout address view model that its Java form content ([AddressFormContent])
 * reads and that the view model keeps private.
 */
object CheckoutAddressLabels {
    /**
     * The country of the signed-in account's session (its name), the default address label that
     * [CheckoutAddressViewModel] derives from the same [SessionProvider] when it is built; null
     * when the account has no country.
     */
    @JvmStatic
    fun defaultAddressLabel(@Suppress("UNUSED_PARAMETER") viewModel: CheckoutAddressViewModel): String? =
        GlobalContext.get().get<SessionProvider>().current().country?.name
}
