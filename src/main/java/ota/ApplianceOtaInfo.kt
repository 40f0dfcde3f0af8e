/*
 * Carries one appliance's update state: current, latest expected and minimum mandatory version
 * strings for three components, and three lists of PendingOta, every one of them nullable.
 * ApplianceOtaInfoSerializer reads and writes it, taking its list serializers from the companion
 * array.
 */
package ota

@kotlinx.serialization.Serializable(with = ApplianceOtaInfoSerializer::class)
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
    // Array slots follow constructor order; null slots are String fields, and slots 10 to 12 hold
    // the list serializers in niu, bundle, mcu order.
    companion object {
        @JvmField
        val childSerializers: Array<kotlinx.serialization.KSerializer<*>?> = arrayOf<kotlinx.serialization.KSerializer<*>?>(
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
            kotlinx.serialization.internal.ArrayListSerializer(PendingOtaSerializer),
            kotlinx.serialization.internal.ArrayListSerializer(PendingOtaSerializer),
            kotlinx.serialization.internal.ArrayListSerializer(PendingOtaSerializer)
        )
    }
}
