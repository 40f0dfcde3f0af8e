/*
 * Serializable component whose fields and defaults match EcpCapabilitiesArray: disabled starts
 * false, triggers empty, the rest null, and it keeps its own serializer table.
 */
package app.capabilities

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class StateEmpty(
    override val access: String? = null,
    override val type: String? = null,
    override val disabled: Boolean? = false,
    override val triggers: List<EcpCapabilitiesTriggers> = emptyList(),
    val schedulable: Boolean? = null
) : ComponentInfo() {
    /**
     * Entries are indexed in constructor order, so triggers must stay the fourth parameter.
     */
    companion object {
        /** Element serializers by index, shared by StateEmptySerializer (slot 3: the triggers). */
        val serializers: Array<KSerializer<*>?> =
            arrayOf(null, null, null, ListSerializer(EcpCapabilitiesTriggersSerializer), null)
    }
}
