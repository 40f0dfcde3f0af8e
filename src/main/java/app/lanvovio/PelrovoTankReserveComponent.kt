/*
 * Reads a plain item's reserve flag, defaulting to false when absent, and its nullable enabled
 * flag.
 */
package app.lanvovio

import appliance.PlainItem

data class PelrovoTankReserveComponent(
    val component: PlainItem?
) {
    val reserveEnabled = component?.value ?: false
    val isEnabled = component?.isEnabled()
}
