package app.map.cleaning

import app.api.TextKey
import app.wellbeing.reducer.CareStoreEffect

/**
 * An error effect that carries the text key of its message; app.actions.SnackbarEventCollector
 * (kinds 1 and 2) shows that text in a warning snackbar.
 */
open class KeyedError(@JvmField val messageKey: TextKey) : CareStoreEffect
