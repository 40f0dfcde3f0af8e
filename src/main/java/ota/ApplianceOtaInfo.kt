package ota

/**
 * Serialized by ApplianceOtaInfoSerializer, whose indices follow this parameter order.
 */
@rC.g
data class ApplianceOtaInfo
constructor(
    val applianceId: String?,
    val currentNiuVersion: String?,
    val currentMcuVersion: String?,
    val currentBundleVersion: String?,
    val latestNiuExpectedVersion: String?,
    val latestMcuExpectedVersion: String?,
    val latestBundleExpectedVersion: String?,
    val minimumMandatoryNiuVersion: String?,
    val minimumMandatoryMcuVersion: String?,
    val minimumMandatoryBundleVersion: String?,
    val pendingNiuUpdates: List<PendingOta>?,
    val pendingBundleUpdates: List<PendingOta>?,
    val pendingMcuUpdates: List<PendingOta>?
) {
    companion object {
        /**
         * Indexed by element position: only the three list fields at 10 to 12 need a child
         * serializer, and the null slots mark plain string fields.
         */
        @JvmField
        val childSerializers: Array<rC.a_2<*>?> = arrayOf<rC.a_2<*>?>(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            vC.d_2(PendingOtaSerializer, 0),
            vC.d_2(PendingOtaSerializer, 0),
            vC.d_2(PendingOtaSerializer, 0)
        )
    }
}
