/*
 * A callback whose every call asks its alert view model to dismiss the alert.
 */
package app.alertactions

import app.alerts.AlertViewModel

/** Dismisses [model]'s alert ([kind] 6). */
class DismissAlertAction(private val kind: Int, private val model: AlertViewModel) : () -> Unit {
    override fun invoke() = model.dismiss()
}
