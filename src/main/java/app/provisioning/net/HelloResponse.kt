/*
 * Holds the hello response fields, all optional except result. Because it is not a data class, it
 * supplies equals, hashCode and toString by hand.
 */
package app.provisioning.net

import app.niu.ProvisioningResponse
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through HelloSerializer, which gives several properties serial names
 * that differ from the property names.
 */
@Serializable(with = HelloSerializer::class)
public class HelloResponse(
    public val result: String,
    override val version: String? = null,
    override val errorCode: String? = null,
    public val protocolVersion: String? = null,
    public val name: String? = null,
    public val pncId: String? = null,
    public val niuVersion: String? = null,
    public val uarSupport: String? = null,
    public val apStartMode: String? = null,
    public val otaTypes: String? = null
) : ProvisioningResponse() {

    /**
     * Builds a response with result and pncId set to empty strings, the given name and
     * protocolVersion, and every other field null.
     */
    public constructor(name: String, protocolVersion: String) : this(
        result = "",
        protocolVersion = protocolVersion,
        name = name,
        pncId = ""
    )

    /**
     * Two responses are equal only when all ten properties match, with nulls matching nulls.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is HelloResponse -> false
        result != other.result -> false
        version != other.version -> false
        errorCode != other.errorCode -> false
        protocolVersion != other.protocolVersion -> false
        name != other.name -> false
        pncId != other.pncId -> false
        niuVersion != other.niuVersion -> false
        uarSupport != other.uarSupport -> false
        apStartMode != other.apStartMode -> false
        otaTypes != other.otaTypes -> false
        else -> true
    }

    /**
     * Starts from result's hash; for each of the other nine properties in declaration order, it
     * multiplies by 31 (0x1F) and adds that property's hash, or 0 for null.
     */
    override fun hashCode(): Int = with(result.hashCode()) {
        times(0x0000001F).plus(version?.hashCode() ?: 0).times(0x0000001F).plus(errorCode?.hashCode() ?: 0).times(0x0000001F).plus(protocolVersion?.hashCode() ?: 0).times(0x0000001F).plus(name?.hashCode() ?: 0)
            .times(0x0000001F).plus(pncId?.hashCode() ?: 0).times(0x0000001F).plus(niuVersion?.hashCode() ?: 0).times(0x0000001F).plus(uarSupport?.hashCode() ?: 0).times(0x0000001F)
            .plus(apStartMode?.hashCode() ?: 0).times(0x0000001F).plus(otaTypes?.hashCode() ?: 0)
    }

    /**
     * The text starts with Hello rather than the class name.
     */
    override fun toString(): String =
        "Hello(result=$result, version=$version, errorCode=$errorCode, protocolVersion=$protocolVersion, " +
            "name=$name, pncId=$pncId, niuVersion=$niuVersion, uarSupport=$uarSupport, apStartMode=$apStartMode, otaTypes=$otaTypes)"
}
