/*
 * Exposes an optional select option's value, its small, medium and large doses and its enabled
 * flag, each null when the option is absent.
 */
package app.lanvovio

import appliance.ApplianceSelectOption

data class PelrovoTankDoseConfiguration(
    val component: ApplianceSelectOption?
) {
    val value                   = component?.value
    val doseSmall  = component?.dose()?.small
    val doseMedium = component?.dose()?.medium
    val doseLarge  = component?.dose()?.large
    val isEnabled               = component?.isEnabled()
}
