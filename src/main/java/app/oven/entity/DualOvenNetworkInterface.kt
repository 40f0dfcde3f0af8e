/*
 * Holds six optional string fields that describe an oven's network interface, each defaulting to
 * null, and is read and written through DualOvenNetworkInterfaceSerializer rather than a derived
 * serializer. The serializer records which keys it saw in a bit mask and builds the object through
 * the mask-taking constructor.
 */
package app.oven.entity

import kotlinx.serialization.Serializable

@Serializable(with = DualOvenNetworkInterfaceSerializer::class)
data class DualOvenNetworkInterface(
    val otaState: String? = null,
    val linkQualityIndicator: String? = null,
    val swVersion: String? = null,
    val ipV4Address: String? = null,
    val macAddress: String? = null,
    val timeZoneDatabaseName: String? = null,
) {
    // Used by the serializer: a field whose bit is not set in seen was absent and stays null
    constructor(
        seen: Int,
        otaState: String?,
        linkQualityIndicator: String?,
        swVersion: String?,
        ipV4Address: String?,
        macAddress: String?,
        timeZoneDatabaseName: String?,
    ) : this(
        if ((seen and 0x01) == 0) null else otaState,
        if ((seen and 0x02) == 0) null else linkQualityIndicator,
        if ((seen and 0x04) == 0) null else swVersion,
        if ((seen and 0x08) == 0) null else ipV4Address,
        if ((seen and 0x10) == 0) null else macAddress,
        if ((seen and 0x20) == 0) null else timeZoneDatabaseName,
    )

    /**
     * Prints under the name NetworkInterface rather than the class name, so log output does not
     * match the Kotlin type.
     */
    override fun toString(): String =
        "NetworkInterface(otaState=$otaState, linkQualityIndicator=$linkQualityIndicator, swVersion=$swVersion, " +
            "ipV4Address=$ipV4Address, macAddress=$macAddress, timeZoneDatabaseName=$timeZoneDatabaseName)"
}
