package app.ui.events

import presentation.SideEffectEvent

/**
 * A side effect that hands a screen the outcome of the save it waits for: [result] is what the save
 * gave (its success, or a failure such as app.billing.SetAddressResult).
 */
data class ApplianceRemoval(val result: Any?) : SideEffectEvent
