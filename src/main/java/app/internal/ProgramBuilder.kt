package app.internal

import app.alerts.AlertEntry
import app.api.TextKey
import app.setup.ViewType

/**
 * The alert texts of one appliance kind: which alerts it handles, which of them block or are
 * severe, and the title and body keys of an alert for a [ViewType].
 */
interface ProgramBuilder {
    fun supports(alert: AlertEntry): Boolean

    fun isBlocking(alert: AlertEntry): Boolean

    fun hasSevereAlert(list: List<AlertEntry>): Boolean

    fun title(alert: AlertEntry, visible: Boolean, viewType: ViewType): TextKey?

    fun body(alert: AlertEntry, visible: Boolean, viewType: ViewType): TextKey?

    /** Whether [alert] has a card or interstitial to show: the alerts this kind handles. */
    fun isVisibleFor(alert: AlertEntry): Boolean = supports(alert)
}
