package app.fridge2

import L7.ApplianceData
import app.alerts.ReportedProperties
import kotlinx.serialization.Serializable

/**
 * A fridge as the appliance cloud lists it: its product number, id, appliance data, the
 * properties it reports and its connection state. Read through [FridgeEntitySerializer], which
 * gives an entity with an empty [pnc] (and every other field null) when the JSON cannot be read.
 */
@Serializable(with = FridgeEntitySerializer::class)
data class FridgeEntity(
    val pnc: String,
    val applianceId: String?,
    val applianceData: ApplianceData?,
    val properties: ReportedProperties?,
    val connectionState: String?,
)
