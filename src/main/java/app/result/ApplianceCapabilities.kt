package app.result

import app.capabilities.Capabilities

/**
 * The capabilities of one appliance as its details section shows them: the reported [details],
 * the rows of the section ([items]) and whether they may be edited.
 */
class ApplianceCapabilities(
    val details: Details = Details(),
    val items: List<String> = emptyList(),
    val isEditable: Boolean = false,
    val capabilityResolver: CapabilityResolver = CapabilityResolver(),
) {
    /** The appliance's capability document, as its details report it. */
    class Details(val capabilities: Capabilities = Capabilities.nullDataRepresentation())

    /** Whether a capability document offers anything at all. */
    class Availability(val isAvailable: Boolean)

    /** Resolves a capability document: available when it names at least one capability. */
    class CapabilityResolver {
        fun resolve(capabilities: Capabilities): Availability = Availability(capabilities.entries.isNotEmpty())
    }
}
