package app.task

import app.appliance.model.Appliance

/**
 * A task row's appliance as its tap handler (app.lambdas.ActionLambda) reads it:
 * the [appliance] (none while it is not loaded), the task's [mode] (a food program for a fridge's
 * middle drawer) and the id of its task ([taskId], none without one).
 */
class ApplianceHolder(
    val appliance: Appliance?,
    val mode: Any? = null,
    val taskId: String? = null,
) {
    /** The name the appliance is reported under: its type's name, empty without an appliance. */
    fun analyticsName(): String = appliance?.type()?.name.orEmpty()
}
