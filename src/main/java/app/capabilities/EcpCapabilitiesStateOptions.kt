/*
 * Holds one capabilities state option: a required list of step strings plus optional access, type,
 * disabled, triggers and schedulable values. EcpCapabilitiesStateOptionsSerializer reads and
 * writes it, taking its two collection serializers from the companion array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.capabilities

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer

@Serializable(with = EcpCapabilitiesStateOptionsSerializer::class)
data class EcpCapabilitiesStateOptions(
    override val access : String ? = null,
    val steps :List<String>,
    override val type : String ? = null,
    override val disabled : Boolean ? = null,
    override val triggers :List<EcpCapabilitiesTriggers>  = emptyList(),
    val schedulable : Boolean ? = null
): ComponentInfo(){
    /**
     * Slots follow element indices, and only 1 (steps) and 4 (triggers) are filled.
     */
    companion object{
        @JvmField
        val childSerializers: Array<KSerializer<*>?> =
            arrayOfNulls<KSerializer<*>?>(6).apply { set(1, ArrayListSerializer(StringSerializer)); set(4, ArrayListSerializer(EcpCapabilitiesTriggersSerializer)) }
    }
}
