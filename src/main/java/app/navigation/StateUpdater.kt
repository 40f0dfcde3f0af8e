/*
 * Builds new advisor states, or applies semantics, according to kind. Most kinds copy
 * model.state.value with a few fields changed and ignore the argument. Kind 7 copies the state
 * passed in, and kind 0 writes to a semantics receiver.
 */
package app.navigation

import advisor.filter.ProgramFilter
import advisor.ui.AdvisorState
import advisor.ui.CareAdvisorViewModel
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.snackbar.SnackbarType
import app.api.Keys
import app.connectivity2.getString

/**
 * Lambdas of the advisor screen; [kind] selects which one runs.
 */
class StateUpdater(val model: CareAdvisorViewModel, val kind: Int) : (Any?) -> Any {
    override fun invoke(previous: Any?): Any {
        // Kinds 1 to 3 and any other unlisted value fall to the last branch, an error snackbar
        // that also stops loading.
        return when (kind) {
            0 -> {
                (previous as SemanticsPropertyReceiver).contentDescription = "${model.titleText}. ${model.bodyText}"
                Unit
            }
            4 -> model.state.value.copy(
                isLoading = true
            )
            5, 6 -> model.state.value.copy(
                isLoading = false
            )
            // Only this kind builds on the given state rather than on the model's current one.
            7 -> (previous as AdvisorState).copy(
                snackbarType = SnackbarType.CHECK,
                snackbarMessage = model.strings.getString(Keys.textKey("Snackbar_Advisor_Applied")),
            )
            8 -> model.state.value.copy(
                filter = ProgramFilter.ALL,
                currentUser = -1,
                scopeSelection = -1,
                tokenExpirationSelection = -1,
            )
            // Empty strings, not null, clear the message and action; only the type becomes null.
            9 -> model.state.value.copy(
                snackbarType = null,
                snackbarMessage = "",
                snackbarAction = "",
            )
            else -> model.state.value.copy(
                snackbarType = SnackbarType.ERROR,
                snackbarMessage = model.strings.getString(Keys.textKey("Error_SomethingWentWrong_Title")),
                isLoading = false
            )
        }
    }
}
