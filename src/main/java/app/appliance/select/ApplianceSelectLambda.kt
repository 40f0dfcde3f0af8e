package app.appliance.select

import app.appliance.model.Appliance
import app.appliance.ui4.ApplianceActionHandler
import events.ViewEvent

/** A tile's events (kind 0) handed to the appliance's action handler. */
class ApplianceSelectLambda(
    private val handler: ApplianceActionHandler,
    private val appliance: Appliance,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (event is ViewEvent) handler.invoke(event)
    }
}
