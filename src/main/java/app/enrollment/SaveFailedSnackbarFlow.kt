package app.enrollment

import app.api.Keys
import app.core2.UpdateApplianceNameEffect
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow

// Waits briefly, then emits a snackbar effect reporting that saving failed.
class SaveFailedSnackbarFlow(private val channel: MutableSharedFlow<Any>) {
    suspend operator fun invoke() {
        // The 500 ms wait delays the snackbar effect until after it starts, and it also clears
        // loading.
        delay(500)
        val c = UpdateApplianceNameEffect(
            success = false,
            message = Keys.keyOf("snackbar_save_failed"),
            null
        )
        channel.emit(c)
    }
}
