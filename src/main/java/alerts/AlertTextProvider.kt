package alerts

import app.alerts.AlertEntry
import app.api.TextKey

/** The texts and visibility of an appliance alert in a list of the given [ViewType]. */
interface AlertTextProvider {
    fun isAlertDismissible(alert: AlertEntry?): Boolean

    fun isAlertVisible(alert: AlertEntry?): Boolean

    fun getLeading(alert: AlertEntry?, flag: Boolean, viewType: ViewType): TextKey?

    fun getTrailing(alert: AlertEntry?, flag: Boolean, viewType: ViewType): TextKey?
}
