/*
 * Command turning auto sense on or off, labeled by the appliance id.
 */
package app.appliance32

import settings.OnOffState

data class ToggleAutoSense(override val applianceId: String, val autoSense: OnOffState)
    : ApplianceIdCommand() {

    override val label: String
        get() = applianceId
}
