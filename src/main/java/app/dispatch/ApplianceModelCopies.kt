package app.dispatch

import app.appliance13.ApplianceModel
import appliance.state.MelroZa

/**
 * A copy of the model with a new status or a new name; every other reading is the model's own.
 * A status that is no [MelroZa] fails the cast.
 */
fun ApplianceModel.copy(status: Any? = getStatus2(), name: String = getName()): ApplianceModel =
    UpdatedApplianceModel(this, status as MelroZa?, name)

private class UpdatedApplianceModel(
    private val base: ApplianceModel,
    private val status: MelroZa?,
    private val name: String,
) : ApplianceModel by base {
    override fun getStatus2(): MelroZa? = status

    override fun getName(): String = name
}
