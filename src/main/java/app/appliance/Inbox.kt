package app.appliance

import app.model4.HiddenAppliance
import app.provisioning.update.UpdatableAppliance
import kotlinx.serialization.Serializable

/** The legacy inbox cache of the provisioning appliances (read when the newer cache is empty). */
@Serializable
data class Inbox(
    val hiddenAppliances: List<HiddenAppliance> = emptyList(),
    val updatableAppliances: List<UpdatableAppliance> = emptyList()
)
