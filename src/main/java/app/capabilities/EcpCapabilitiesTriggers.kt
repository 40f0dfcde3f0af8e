/*
 * Pairs a map of named actions with a condition. The companion supplies the map serializer used
 * for the action element, and the condition slot stays null.
 */
package app.capabilities

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = EcpCapabilitiesTriggersSerializer::class)
data class EcpCapabilitiesTriggers(val action: Map<String, EcpCapabilitiesAction>,
                                   val condition: TriggersCondition) {
    companion object {
        fun childSerializers() = arrayOf<KSerializer<*>?>(MapSerializer(String.serializer(), EcpCapabilitiesActionSerializer), null)
    }
}
