/*
 * Models a switch program option as a serializable data class whose serializer comes from the
 * serialization plugin. Only the triggers element needs an explicit list serializer, which the
 * companion supplies.
 */
package app.capabilities

import app.capabilities.ComponentInfo as AppConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * access has no default value, so the plugin-generated serializer treats it as a required element
 * even though it is nullable. Every other property falls back to its default when absent.
 */
@Serializable
data class EcpCapabilitiesSwitchProgramOption(override val access: String?,
                                              override val type: String? = null,
                                              val default: Boolean? = null,
                                              override val disabled: Boolean? = false,
                                              override val triggers: List<EcpCapabilitiesTriggers> = emptyList(),
                                              val schedulable: Boolean? = null) : AppConfig() {
    /** The default state of the switch (its "default"). */
    val defaultValue: Boolean? get() = default

    companion object {
        /** Element serializers by index, shared by EcpCapabilitiesSwitchProgramOptionSerializer (slot 4: the triggers). */
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null, null, null, null, ListSerializer(EcpCapabilitiesTriggersSerializer), null)
    }
}
