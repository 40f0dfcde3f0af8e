package events

import app.wellbeing.reducer.Action2

/** A send or resend attempt of the verify-email flow has finished, whatever its outcome. */
object ResendCompletedEvent : Action2
