/*
 * Models an alert capability on top of ComponentInfo, overriding its access, type, disabled and
 * triggers. It adds a map of named StateEmpty entries and a schedulable flag, and
 * EcpCapabilitiesAlertsSerializer reads and writes it.
 */
package app.capabilities

import app.appliance.probe.ProbeParameterKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = EcpCapabilitiesAlertsSerializer::class)
data class EcpCapabilitiesAlerts(
    override val access: String? = null,
    override val type: String? = null,
    override val disabled: Boolean? = null,
    override val triggers: List<ProbeParameterKey> = emptyList(),
    val values: Map<String, StateEmpty> = emptyMap(),
    val schedulable: Boolean? = null,
) : ComponentInfo() {
    /**
     * Slot order must match the six descriptor elements in EcpCapabilitiesAlertsSerializer. Only
     * slots 3 and 4 are non-null, and that serializer dereferences them with !!; it builds
     * nullable primitive serializers itself for the null slots.
     */
    companion object {
        // element serializers by index, shared by EcpCapabilitiesAlertsSerializer
        val serializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            ListSerializer(ProbeParameterKey.serializer()),
            MapSerializer(String.serializer(), StateEmptySerializer),
            null,
        )
    }
}
