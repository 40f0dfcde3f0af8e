package auth

import app.wellbeing.reducer.Action2

/** The user's account was deleted. */
data object AccountDeleted : Action2
