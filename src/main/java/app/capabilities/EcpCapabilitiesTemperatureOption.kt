/*
 * Describes a temperature option with optional limits, step, default, per-value details and
 * triggers. It is serialized by EcpCapabilitiesTemperatureOptionSerializer, which takes its values
 * and triggers element serializers from this companion's childSerializers.
 */
package app.capabilities

import app.capabilities.ComponentInfo as AppConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = EcpCapabilitiesTemperatureOptionSerializer::class)
data class EcpCapabilitiesTemperatureOption(override val access: String? = null,
                                            override val type: String? = null,
                                            override val disabled: Boolean? = null,
                                            val max: Double? = null,
                                            val min: Double? = null,
                                            val step: Double? = null,
                                            val default: Double? = null,
                                            val values: Map<String, EcpCapabilitiesValueDetails> = emptyMap(),
                                            override val triggers: List<EcpCapabilitiesTriggers> = emptyList(),
                                            val schedulable: Boolean? = null) : AppConfig(),
    EcpCapabilitiesOptionsInterface {
    /**
     * For example, copyWithLimits(option, 30.0, 5.0, 20.0) returns an option with max 30.0, min
     * 5.0, step 1.0 and default 20.0. It keeps access, type, disabled, values, triggers and
     * schedulable from option.
     */
    companion object {
        // Copies the option with new limits and default; the step is always set to 1.0.
        fun copyWithLimits(option: EcpCapabilitiesTemperatureOption, max: Double?, min: Double?, defValue: Double?) = EcpCapabilitiesTemperatureOption(
            option.access, option.type, option.disabled, max, min, 1.0, defValue, option.values, option.triggers, option.schedulable
        )

        /**
         * Builds a new array on each call, indexed like the serializer's descriptor. Only slot 7
         * (values) and slot 8 (triggers) are filled. The serializer dereferences exactly these two
         * with !!, so moving either one makes the descriptor fail when it is built.
         */
        fun childSerializers() = arrayOf<KSerializer<*>?>(null,
                                                          null,
                                                          null,
                                                          null,
                                                          null,
                                                          null,
                                                          null,
                                                          MapSerializer(String.serializer(), StateEmptySerializer),
                                                          ListSerializer(EcpCapabilitiesTriggersSerializer),
                                                          null)
    }
}
