package appliance

import effects.UiEffect

/**
 * The effect that an appliance was disconnected (a type its callers only check for, CYCLE.md
 * ruling 5; beside the key-name helper [ApplianceDisconnect] of the same simple name, ruling 3).
 */
open class ApplianceDisconnect2 : UiEffect()
