package app.setup2

import app.wellbeing.reducer.Action2

/** Shows or hides the progress indicator of the setup screen. */
data class SetLoading(val isLoading: Boolean) : Action2
