package app.mapping

import app.viewmapper.ViewMapperScreen

/**
 * Every component of an appliance's view, section after section in the map's order; [resources]
 * are the texts the components are shown with.
 */
fun collectComponents(resources: Any?, components: Map<*, List<*>>): List<Any?> =
    components.values.flatten()

/** Whether the appliance's settings are locked for now: its remote control is disabled. */
fun ViewMapperScreen.isTemporarilyLocked(): Boolean = status.isRemoteControlDisabled()
