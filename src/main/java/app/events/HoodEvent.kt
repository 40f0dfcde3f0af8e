package app.events

import presentation.SideEffectEvent

/**
 * The one-off events of the hood filter screens, told apart by [kind] (2: the filter choice was
 * saved from the feed, 3: the saved screen is left).
 */
data class HoodEvent(val kind: Int) : SideEffectEvent
