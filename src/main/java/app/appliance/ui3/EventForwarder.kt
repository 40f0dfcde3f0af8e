/*
 * Passes the stored trigger, or its source when field is 0, to mapper; the invoke argument is
 * ignored.
 */
package app.appliance.ui3

import app.automation.RoutineTrigger

class EventForwarder(val mapper: (Any?) -> Unit, val element: RoutineTrigger, val field: Int) : (RoutineTrigger) -> Unit {
    override fun invoke(p1: RoutineTrigger) {
        when (field) {
            0 -> mapper(element.source)
            else -> mapper(element)
        }
    }
}
