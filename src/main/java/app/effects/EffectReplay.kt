package app.effects

import app.connectivity2.LabelResolver
import app.effect.PendingEffect
import app.events.ComposeContext

/**
 * Replays an effect that came while the screen was not resumed: it goes to the screen through
 * [context] as a new one would.
 */
fun handleEffect(effect: PendingEffect, context: ComposeContext, labels: LabelResolver?): Boolean =
    context.sendEvent(effect)
