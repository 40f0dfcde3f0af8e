package app.oven.entity

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so any of them may be absent from input.
 */
@Serializable
data class NetworkInterface(
    val otaState: String? = null,
    val linkQualityIndicator: String? = null,
    val swVersion: String? = null,
    val ipV4Address: String? = null,
    val macAddress: String? = null
) {
    /**
     * Used by [OvenNetworkInterfaceSerializer]: a field whose bit in [seen] is clear (1 otaState,
     * 2 linkQualityIndicator, 4 swVersion, 8 ipV4Address, 0x10 macAddress) was absent and is null.
     */
    constructor(
        seen: Int,
        otaState: String?,
        linkQualityIndicator: String?,
        swVersion: String?,
        ipV4Address: String?,
        macAddress: String?,
    ) : this(
        if ((seen and 0x01) == 0) null else otaState,
        if ((seen and 0x02) == 0) null else linkQualityIndicator,
        if ((seen and 0x04) == 0) null else swVersion,
        if ((seen and 0x08) == 0) null else ipV4Address,
        if ((seen and 0x10) == 0) null else macAddress,
    )

    companion object
}
