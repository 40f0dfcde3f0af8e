/*
 * Models a numeric program option with optional min, max and step bounds, a raw default string, a
 * value map and triggers. EcpCapabilitiesStepProgramOptionSerializer reads and writes it, using
 * the collection serializers kept in the companion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.capabilities

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.StringSerializer

@Serializable(with = EcpCapabilitiesStepProgramOptionSerializer::class)
data class EcpCapabilitiesStepProgramOption(
    override val access : String,
    override val type : String ? = null,
    override val disabled : Boolean ? = false,
    val max : Int ? = null,
    val min : Int ? = null,
    val step : Int ? = null,
    @SerialName("default")
    val defaultRaw : String ? = null,
    override val values :Map<String,EcpCapabilitiesValueDetails>?  = emptyMap(),
    override val triggers :List<EcpCapabilitiesTriggers>  = emptyList(),
    val schedulable : Boolean ? = null
): EcpCapabilitiesStepProgramOptionBase(),EcpCapabilitiesOptionsInterface{
    /**
     * Maps the marker INVALID_OR_NOT_SET_TIME to -1 and parses anything else as an integer. For
     * example, "30" gives 30, while "abc" or an absent default gives null.
     */
    val defaultValue: Int? get() = when (defaultRaw) {
        "INVALID_OR_NOT_SET_TIME" -> -1
        null -> null
        else -> defaultRaw.toIntOrNull()
    }

    companion object{
        /**
         * Indexed like the descriptor; only slots 7 (values) and 8 (triggers) are set.
         */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> =
            arrayOfNulls<KSerializer<*>?>(10).apply { set(7, LinkedHashMapSerializer(StringSerializer, EcpCapabilitiesValueDetailsSerializer)); set(8, ArrayListSerializer(EcpCapabilitiesTriggersSerializer)) }
    }
}
