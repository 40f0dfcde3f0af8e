package app.setup2

import app.provisioning.entity.InstructionsScreen

/**
 * What the setup already fetched for the appliance being set up: the instruction [steps] of its
 * product number and its category's [categoryContents]; null where nothing was fetched yet.
 */
data class SetupContentCache(
    val steps: List<InstructionsScreen>? = null,
    val categoryContents: List<*>? = null,
)
