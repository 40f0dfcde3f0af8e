package homeactions

import app.actions2.ActionViewModel
import app.appliance.model.Appliance
import appliances.ApplianceData

/** The tap on an appliance card of the home list: hands the card's [appliance] to [onItemClick]. */
class ApplianceCardAction(
    val appliance: Appliance,
    val actions: ActionViewModel,
    val data: ApplianceData,
    private val onItemClick: Function1<*, *>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onItemClick as (Any?) -> Any?).invoke(appliance)
    }
}
