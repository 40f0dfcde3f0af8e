// Stand-in, not app code: whether the shop (the in-app purchases of the payments and billing cloud,
// which is not rebuilt here) can be offered. Like the billing stand-ins it answers unpaid: the shop
// is not offered, so the bottom bar shows no shop tab (app.ui10.NavScreens takes this from Koin).
package shop

/** The shop's availability in a run without the shop's cloud: never offered. */
object ShopAvailabilityStandIn : ShopAvailability {
    override fun isEnabled(): Boolean = false
}
