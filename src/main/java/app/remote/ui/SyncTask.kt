package app.remote.ui

import app.api.TextKey
import app.connectivity2.LabelResolver
import app.places.ApplianceCommand
import app.snackbar.SnackbarController
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the messages that a screen's calls send back as snackbars: [repository] (the snackbar controller) shows
 * each in the texts of [errorReporter] (the label resolver). [kind] is the call site (1: the places screen, whose messages are
 * the places calls' outcomes; 2: the scan start; 4: the about screen's account sync); every kind
 * shows what it is handed the same way: a place call's message (an error where the call failed), a
 * text key, or a prepared snackbar message. Values without a message show nothing.
 */
class SyncTask(
    private val repository: SnackbarController,
    private val errorReporter: LabelResolver,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (value) {
            is ApplianceCommand -> value.message?.let {
                val failed = value.unit.name.endsWith("_ERROR") || value.unit.name.contains("_NOT_")
                repository.show(if (failed) SnackbarType.ERROR else SnackbarType.SUCCESS, errorReporter.getString(it))
            }
            is TextKey -> repository.show(SnackbarType.INFO, errorReporter.getString(value))
            is SnackbarMessage -> repository.show(value)
            else -> Unit
        }
    }
}
