package app.capabilities

import kotlinx.serialization.Serializable

/**
 * The capabilities document of an appliance, decoded by [CapabilityParser]: each capability name
 * maps to its typed model (or to a nested map of them, for a component that groups several).
 */
@Serializable(with = CapabilityParser::class)
data class Capabilities(val entries: Map<String, Any?>) {
    val components: Map<String, Any?> get() = entries
    val values: Map<String, Any?> get() = entries
    val componentDictionary: Map<String, Any?> get() = entries

    companion object {
        /** Capabilities of an appliance whose document is missing: no capability at all. */
        fun nullDataRepresentation(): Capabilities = Capabilities(emptyMap())
    }
}
