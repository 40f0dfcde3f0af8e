package app.navigation9

import app.snackbar.SnackbarController
import app.snackbar.SnackbarType

/**
 * What the questionnaire destination of the support routes reports back: kind 13 shows the given
 * message in the graph's snackbar.
 */
class QuestionnaireRequest(
    @JvmField val snackbarController: SnackbarController,
    @JvmField val kind: Int,
) : Function1<String, Unit> {
    override fun invoke(message: String) {
        snackbarController.show(SnackbarType.INFO, message)
    }
}
