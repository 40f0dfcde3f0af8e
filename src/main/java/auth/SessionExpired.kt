package auth

import app.wellbeing.reducer.Action2

/** The session ended on the server (an unauthorized answer): the user must sign in again. */
data object SessionExpired : Action2
