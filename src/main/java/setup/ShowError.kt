package setup

import app.wellbeing.reducer.Action2
import errors.SetupError

/** Shows the setup error [error] to the user. */
data class ShowError(val error: SetupError) : Action2
