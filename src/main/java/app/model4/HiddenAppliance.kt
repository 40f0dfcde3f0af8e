/*
 * Serializable record of a hidden appliance by peripheral name and model type, stored under a
 * fixed serial name.
 */
package app.model4

import app.appliance23.ApplianceModelType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.provisioning.redux.appliance.state.HiddenAppliance")
data class HiddenAppliance(val peripheralName: String, val modelType: ApplianceModelType)
