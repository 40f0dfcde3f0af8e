package app.oven.entity

import L7.ApplianceData
import kotlinx.serialization.Serializable

/**
 * A single-cavity oven as the appliance cloud lists it: its product number, id, appliance data,
 * connection state and status, and the properties it reports. Read through [OvenEntitySerializer],
 * which gives an entity with an empty [pnc] when the JSON cannot be read. It is one of the cloud's
 * appliance entities (the appliance list reads it for the oven type).
 */
@Serializable(with = OvenEntitySerializer::class)
data class OvenEntity(
    override val pnc: String,
    override val applianceId: String?,
    override val applianceData: ApplianceData?,
    val connectionState: String?,
    val status: String?,
    val properties: ReportedProperties?,
) : L7.ApplianceEntity()
