package app.setup2

import app.provisioning.entity.InstructionsScreen

/**
 * An appliance that the setup scan found: its product number and type, and what the setup fetched
 * for it (the instruction steps of its product number, its category's screen contents, its image).
 */
data class DiscoveredAppliance(
    val pnc: String,
    val type: String,
    val message: List<InstructionsScreen>? = null,
    val categoryContents: List<*>? = null,
    val imageUrl: String? = null,
)
