package app.ui.mapping

import app.elneto.AutoDoorOpener
import options.PlainItem

/** The appliance component behind this toggle setting, as the toggle's callback reads it. */
internal val AutoDoorOpener.source: PlainItem
    get() = component

/** The state of this component with its switch set to [enabled]. */
internal fun PlainItem.stateFor(enabled: Boolean): PlainItem = withValue(enabled)
