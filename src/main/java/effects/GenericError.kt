package effects

import app.wellbeing.reducer.Action2

/** Something went wrong; the screen shows its generic error. */
data object GenericError : Action2
