package update

import app.wellbeing.reducer.Action2
import app.api.TextKey

/** Shows [message] with a button labelled [button]. */
data class ShowMessage(val message: TextKey, val button: TextKey) : Action2
