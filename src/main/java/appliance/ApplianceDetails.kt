// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package appliance

import app.firmware.FirmwareInfo

/** An appliance's details as the appliance row shows them: its name, and its [firmware] once known. */
data class ApplianceDetails(val name: String, val firmware: FirmwareInfo? = null)
