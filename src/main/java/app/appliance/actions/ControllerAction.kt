package app.appliance.actions

import app.actions2.ActionViewModel as ApplianceController

/** The appliance controller's buttons; kind 2 shares. The controller declares no action yet, so it does nothing. */
class ControllerAction(private val controller: ApplianceController, private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
