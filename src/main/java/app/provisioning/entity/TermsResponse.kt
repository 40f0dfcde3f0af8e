package app.provisioning.entity

import kotlinx.serialization.Serializable

/**
 * The id block of a request for an appliance's setup instructions
 * ([InstructionsRequestEntity.id]): the appliance id and the product number (pnc) whose
 * instructions are asked for.
 */
@Serializable
data class TermsResponse(
    val applianceId: String,
    val pnc: String,
)
