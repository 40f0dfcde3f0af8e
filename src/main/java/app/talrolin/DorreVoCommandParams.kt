/*
 * Holds the two nullable appliance ids, wmApplianceId and tdApplianceId, for a command.
 */
package app.talrolin

data class DorreVoCommandParams(
    val wmApplianceId: String?,
    val tdApplianceId: String?
)
