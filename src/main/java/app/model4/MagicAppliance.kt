/*
 * Plain value holding an appliance identifier, its model type, two optional content lists and a
 * network-selection flag.
 */
package app.model4

import app.appliance23.ApplianceModelType

data class MagicAppliance(
    val applianceIdentifier: String,
    val applianceModelType: ApplianceModelType,
    val amberContents: List<*>?,
    val yellowContents: List<*>?,
    val selectAnotherNetwork: Boolean
)
