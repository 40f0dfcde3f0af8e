package app.clicks

import app.connectivity.ConnectivityTrigger

/** Click of a navigation row: fires [trigger] for the row itself. [kind] is the creating lambda's number (10: location row). */
class NavigateAction(private val trigger: ConnectivityTrigger, private val kind: Int) : () -> Unit {
    override fun invoke() {
        trigger.onTrigger(null)
    }
}
