/*
 * Immutable view state holding a nullable appliance, a progress flag and a louvers mode string.
 */
package app.state3

import app.appliance15.OcpAppliance
import state.ViewState

data class OcpApplianceViewState(
    val appliance: OcpAppliance?,
    val progress: Boolean,
    val louversMode: String,
) : ViewState {

}
