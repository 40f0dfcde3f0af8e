/*
 * Nullable washer and dryer ids, copied from the DorreVo config at sync start.
 */
package app.drying.sync

data class DorreVoCommandData(
    val wmApplianceId: String?,
    val tdApplianceId: String?,
) {
    override fun toString(): String = "SyndCryCommandData(wmApplianceId=$wmApplianceId, tdApplianceId=$tdApplianceId)"
}
