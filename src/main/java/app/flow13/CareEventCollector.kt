package app.flow13

import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import app.progress2.OptionUpdated
import app.progress2.UpdateApplianceOptionErrorSideEffect
import app.snackbar.SnackbarController
import app.snackbar.SnackbarType

/**
 * The care screens' event handlers merged by the original build, told apart by [kind].
 * Kind 1 (a settings screen): a confirmed option change goes back, a failed one shows
 * the error snackbar. [source] is the caller's slot (unused).
 */
class CareEventCollector(
    private val snackbarController: SnackbarController,
    private val navController: NavController,
    private val labels: LabelResolver,
    private val source: Any?,
    private val kind: Int,
) : suspend (Any?, Any?) -> Unit {
    override suspend fun invoke(event: Any?, unused: Any?) {
        if (kind != 1) return
        when (event) {
            is OptionUpdated -> navController.popBackStack()
            is UpdateApplianceOptionErrorSideEffect -> snackbarController.show(SnackbarType.ERROR, labels.getLabel("Error_TryAgain_Body"))
        }
    }
}
