/*
 * Runs the clear-personalization use case once and reports its outcome. On failure it logs the
 * error, shows an error snackbar and applies one state update. On success it applies another
 * update, shows a confirmation snackbar and logs.
 */
package restoredefaults

import app.text.TextKeys
import core.TextResolver
import lambdas.LambdaGroup
import app.ui10.logError
import app.ui10.logInfo
import app.flow12.Failure
import app.flow12.Success
import app.snackbar.SnackbarType as SnackbarIcon
import app.snackbar.SnackbarMessage

class RestoreDefaultsCoroutine(
    private val viewModel: RestoreDefaultsViewModel
) {
    suspend operator fun invoke() {
        // Only Failure and Success results are handled; any other result type throws.
        when (val result = viewModel.clearPersonalizationUseCase.clearPersonalization()) {
            is Failure -> {
                viewModel.logger.logError("unable to restore defaults: ${result.error}")
                viewModel.showSnackbar(SnackbarMessage(TextResolver.resolve(TextKeys.of("Error_SomethingWentWrong_Title")), SnackbarIcon.ERROR))
                viewModel.updateState(LambdaGroup(6))
            }

            is Success -> {
                viewModel.updateState(LambdaGroup(7))
                viewModel.showSnackbar(SnackbarMessage(TextResolver.resolve(TextKeys.of("Snackbar_DefaultsRestored")), SnackbarIcon.CHECK))
                viewModel.logger.logInfo(" Restore defaults success")
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
