package appliances

import app.connectivity2.LabelResolver

/**
 * The two actions of the "add an appliance" block (ProvisioningInstructions.AddApplianceLayout):
 * the texts of its buttons, through [labels]. Koin gives it to the block.
 */
class AddApplianceController(private val labels: LabelResolver) {
    /** The text of the button that starts adding an appliance. */
    fun addApplianceLabel(): String = labels.getString("AddAppliance_Button")

    /** The text of the button that puts adding off (a placeholder key: no file names it). */
    fun laterLabel(): String = labels.getString("Later_Button")
}
