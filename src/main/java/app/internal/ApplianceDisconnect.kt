package app.internal

import app.alerts.AlertEntry
import app.api.TextKey

/**
 * The alert texts of a care appliance: whether its statuses hold an alert, whether a status blocks
 * remote use, and the title and body keys of a status on the hero or home card (the Boolean says
 * whether the appliance is on). A null key means the status has no text of its own there.
 */
interface ApplianceDisconnect {
    fun hasAlert(statuses: List<AlertEntry>): Boolean

    fun isBlocking(status: AlertEntry): Boolean

    fun titleFor(status: AlertEntry, isOn: Boolean, type: MelroZaType): TextKey?

    fun bodyFor(status: AlertEntry, isOn: Boolean, type: MelroZaType): TextKey?
}
