package appliance

import effects.UiEffect

/**
 * The effect that an appliance was disconnected (a type its callers only check for;
 * beside the key-name helper [ApplianceDisconnect] of the same simple name).
 */
open class ApplianceDisconnect2 : UiEffect()
