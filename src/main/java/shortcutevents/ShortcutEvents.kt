package shortcutevents

import shortcuts.Shortcut

/** A shortcut of appliance [applianceId] was opened. */
data class ShortcutOpenedEvent(val applianceId: String, val shortcut: Shortcut?, val callback: () -> Unit)

/** A shortcut was picked for appliance [applianceId]. */
data class ShortcutPickedEvent(val applianceId: String, val shortcut: Shortcut?)
