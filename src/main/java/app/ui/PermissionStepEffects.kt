package app.ui

import app.setup2.DurationSpec
import app.wellbeing.reducer.Action2

/** Show a snackbar for [duration], with a dismiss button when [withDismissAction]. */
data class ShowSnackbar(val duration: DurationSpec, val withDismissAction: Boolean) : Action2

/** Show ([visible]) or hide the permission sheet, fully expanded at once when [fullyExpanded]. */
data class ShowPermissionSheet(val fullyExpanded: Boolean, val visible: Boolean) : Action2
