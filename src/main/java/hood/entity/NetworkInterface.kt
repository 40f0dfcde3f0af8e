/*
 * Holds seven optional network interface fields, built from a presence mask plus candidate values.
 * Each property keeps its argument only when its bit in the mask is set, so a field the decoder
 * never saw is null whatever was passed in. NetworkInterfaceSerializer builds the instances and
 * reads the companion's childSerializers for the one Int field.
 */
package hood.entity

import serializers.IntValueSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = NetworkInterfaceSerializer::class)
class NetworkInterface(
    seen: Int,
    swVersion: String?,
    otaState: String?,
    linkQualityIndicator: String?,
    niuSwUpdateCurrentDescription: String?,
    swAncAndRevision: String?,
    timeZoneDatabaseName: String?,
    autoLocalTimeOffset: Int?
) {
    // A field whose bit is missing from seen was absent and stays null
    val swVersion: String? = if ((seen and 1) == 0) null else swVersion
    /**
     * Bits run 1, 2, 4 up to 0x40 in declaration order. For example, seen = 0x41 keeps only
     * swVersion and autoLocalTimeOffset and nulls the other five.
     */
    val otaState: String? = if ((seen and 2) == 0) null else otaState
    val linkQualityIndicator: String? = if ((seen and 4) == 0) null else linkQualityIndicator
    val niuSwUpdateCurrentDescription: String? = if ((seen and 8) == 0) null else niuSwUpdateCurrentDescription
    val swAncAndRevision: String? = if ((seen and 0x10) == 0) null else swAncAndRevision
    val timeZoneDatabaseName: String? = if ((seen and 0x20) == 0) null else timeZoneDatabaseName
    val autoLocalTimeOffset: Int? = if ((seen and 0x40) == 0) null else autoLocalTimeOffset

    override fun hashCode(): Int {
        // Null fields hash as 0, which matches equals. An absent field and one decoded as null
        // therefore give equal objects with the same hash.
        val hash = swVersion?.hashCode() ?: 0
        return (((((hash * 31 + (otaState?.hashCode() ?: 0)) * 31 + (linkQualityIndicator?.hashCode() ?: 0)) * 31 + (niuSwUpdateCurrentDescription?.hashCode() ?: 0)) * 31 + (swAncAndRevision?.hashCode() ?: 0)) * 31 + (timeZoneDatabaseName?.hashCode() ?: 0)) * 31 + (autoLocalTimeOffset?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkInterface) return false
        if (swVersion != other.swVersion) return false
        if (otaState != other.otaState) return false
        if (linkQualityIndicator != other.linkQualityIndicator) return false
        if (niuSwUpdateCurrentDescription != other.niuSwUpdateCurrentDescription) return false
        if (swAncAndRevision != other.swAncAndRevision) return false
        if (timeZoneDatabaseName != other.timeZoneDatabaseName) return false
        if (autoLocalTimeOffset != other.autoLocalTimeOffset) return false
        return true
    }

    override fun toString(): String = "NetworkInterface(swVersion=" + swVersion + ", otaState=" + otaState + ", linkQualityIndicator=" + linkQualityIndicator + ", niuSwUpdateCurrentDescription=" + niuSwUpdateCurrentDescription + ", swAncAndRevision=" + swAncAndRevision + ", timeZoneDatabaseName=" + timeZoneDatabaseName + ", autoLocalTimeOffset=" + autoLocalTimeOffset + ")"

    companion object {
        /**
         * Only slot 6, autoLocalTimeOffset, holds a serializer; the other six entries stay null
         * and the serializer uses String.serializer() for them. Code that indexes this array must
         * not expect a non-null entry anywhere but 6.
         */
        val childSerializers: Array<KSerializer<Int?>?> = arrayOfNulls<KSerializer<Int?>>(7).apply { set(6, IntValueSerializer(5)) }
    }
}
