/*
 * Passes the stored control event to mapper whatever the field value; the invoke argument is not
 * used.
 */
package app.appliance.ui3

import app.automation.ControlEvent

class NotificationForwarder(val mapper: (Any?) -> Unit, val element: ControlEvent, val field: Int) : (ControlEvent) -> Unit {
    override fun invoke(controlEvent: ControlEvent) {
        when (field) {
            0 -> mapper(element)
            else -> mapper(element)
        }
    }
}
