package app.tracking

import app.effect.PendingEffect
import app.events.ComposeContext
import app.receivers.EffectReceiver

/** Hands the one-off effects of an appliance view model to its screen. */
object EffectHandlers {
    /** Sends [effect] on to the screen through [context]; true once it is handed on. */
    fun handle(effect: PendingEffect, receiver: EffectReceiver?, context: ComposeContext): Boolean =
        context.sendEvent(effect)
}
