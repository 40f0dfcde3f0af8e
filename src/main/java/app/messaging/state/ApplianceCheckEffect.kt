package app.messaging.state

import app.wellbeing.reducer.Action2

/** Asks the store to handle the first pending push action, if any (app.feedback4.FeedbackSendCoroutine). */
object ApplianceCheckEffect : Action2
