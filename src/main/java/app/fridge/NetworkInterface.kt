package app.fridge

import serializers.IntValueSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is optional and defaults to null. Only autoLocalTimeOffset goes through
 * IntValueSerializer instead of the default Int handling.
 */
@Serializable
data class NetworkInterface(
    val swVersion: String? = null,
    val otaState: String? = null,
    val linkQualityIndicator: String? = null,
    val niuSwUpdateCurrentDescription: String? = null,
    val swAncAndRevision: String? = null,
    @Serializable(with = IntValueSerializer::class)
    val autoLocalTimeOffset: Int? = null
) {
    /**
     * Used by [NetworkInterfaceSerializer]: a field whose bit in [seen] is clear (1 swVersion,
     * 2 otaState, 4 linkQualityIndicator, 8 niuSwUpdateCurrentDescription, 0x10 swAncAndRevision,
     * 0x20 autoLocalTimeOffset) was absent and is null.
     */
    constructor(
        seen: Int,
        swVersion: String?,
        otaState: String?,
        linkQualityIndicator: String?,
        niuSwUpdateCurrentDescription: String?,
        swAncAndRevision: String?,
        autoLocalTimeOffset: Int?,
    ) : this(
        if ((seen and 0x01) == 0) null else swVersion,
        if ((seen and 0x02) == 0) null else otaState,
        if ((seen and 0x04) == 0) null else linkQualityIndicator,
        if ((seen and 0x08) == 0) null else niuSwUpdateCurrentDescription,
        if ((seen and 0x10) == 0) null else swAncAndRevision,
        if ((seen and 0x20) == 0) null else autoLocalTimeOffset,
    )

    companion object {
        /**
         * The element serializers that differ from the built-in ones, by element index: only
         * autoLocalTimeOffset (5) has its own, [IntValueSerializer].
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, null, null, null, IntValueSerializer())
    }
}
