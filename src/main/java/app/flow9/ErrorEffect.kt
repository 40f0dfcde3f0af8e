package app.flow9

import app.wellbeing.reducer.CareStoreEffect

/**
 * An effect telling that an operation failed; app.actions.SnackbarEventCollector (kind 0) shows the
 * generic error snackbar for it. No file gives it a member.
 */
open class ErrorEffect : CareStoreEffect
