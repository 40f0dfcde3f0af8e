package authflow

import app.wellbeing.reducer.Action2

/** No code could be sent: the flow may not resend, or holds no auth client. */
object NoAuthEvent : Action2
