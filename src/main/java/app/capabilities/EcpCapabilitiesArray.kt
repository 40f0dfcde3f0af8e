/*
 * Describes one capability component as serializable data: access, type, a disabled flag, a
 * trigger list and a schedulable flag, where disabled defaults to false and triggers to an empty
 * list.
 */
package app.capabilities

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class EcpCapabilitiesArray(
    override val access: String? = null,
    override val type: String? = null,
    override val disabled: Boolean? = false,
    override val triggers: List<EcpCapabilitiesTriggers> = emptyList(),
    val schedulable: Boolean? = null
) : ComponentInfo() {
    /**
     * Array positions follow constructor order (access, type, disabled, triggers, schedulable), so
     * reordering parameters means reordering this array too.
     */
    companion object {
        /** Element serializers by index, shared by EcpCapabilitiesArraySerializer (slot 3: the triggers). */
        val serializers: Array<KSerializer<*>?> =
            arrayOf(null, null, null, ListSerializer(EcpCapabilitiesTriggersSerializer), null)
    }
}
