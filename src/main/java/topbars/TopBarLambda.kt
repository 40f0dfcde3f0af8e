/*
 * Supplies the cold storage screen's top bar as a function of a composer and a change mask, so it
 * can be handed on as a slot. Invoking it draws a plain Material 3 top app bar.
 */
package topbars

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.snackbar.SnackbarController
import coldstorage.ColdStorageUiState
import devices.DeviceInfo

/** The top bar slot of the cold storage screen ([kind] 10): the screen's title, else the appliance's name. */
class TopBarLambda(
    val uiState: ColdStorageUiState,
    val device: DeviceInfo,
    val snackbar: SnackbarController,
    val kind: Int,
) : (Composer, Int) -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) {
        // The device name is used only when the state's title is empty: a title "" with device
        // name "Fridge" shows "Fridge".
        val body: @Composable () -> Unit = { TopAppBar(title = { Text(uiState.title.ifEmpty { device.name }) }) }
        // Runs the body on the given composer with the caller's mask unchanged.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
