package caldatia

import app.ui11.ShortcutHelpers

/**
 * Whether an appliance's components (keyed by component name) hold the cycle memory components,
 * as [ShortcutHelpers.hasCycleMemoryComponents] decides it.
 */
val Map<String, *>.hasCycleMemoryComponents: Boolean
    get() = ShortcutHelpers.hasCycleMemoryComponents(this)
