package app.events

import app.uieffect.UiEffect

/**
 * What takes the one-off effects of a screen's view model: [sendEvent] says whether the effect
 * was handed on.
 */
interface EffectSink {
    fun sendEvent(effect: UiEffect): Boolean
}
