package app.wellbeing.network

import kotlinx.serialization.Serializable

/**
 * The wake-to-clean setting sent as a PUT to one appliance ([ApplianceUpdater.updateAppliance]):
 * [wakeToClean] on or off. The JSON key is the property name (a placeholder: no file gives it).
 */
@Serializable
data class BooleanCommandPayload(
    val wakeToClean: Boolean,
) : RawAttributes()
