package app.billing

/**
 * A saved checkout address as an event's result, after which the screen goes on
 * (app/flow5/FendeTorSectionsBuilder.showEvent checks for it). The failure is
 * [SetAddressResult].
 */
class CheckoutAddressResult
