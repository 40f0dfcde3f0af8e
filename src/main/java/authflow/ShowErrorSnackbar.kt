package authflow

import app.api.TextKey
import app.wellbeing.reducer.CareStoreEffect

/** A store effect: the screen shows [message] in a snackbar (sent on the command channel). */
data class ShowErrorSnackbar(val message: TextKey) : CareStoreEffect
