package session

import app.wellbeing.reducer.Action2

/** The session of the signed-out user is to be cleared (sent with the sign-out on the way back to the start). */
object ClearSessionEvent : Action2
