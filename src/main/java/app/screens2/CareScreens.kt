@file:JvmName("CareScreens")
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import app.appliance.config.TimeManagerPresenter
import app.care.actions.CareViewModel
import app.internal.MelroZaModel
import app.viewmapper.ViewMapperScreen

/**
 * The care screen as app/device/ui/DispatchLambda.java (default branch) calls it: back, a progress mark while the
 * care view model loads, and the appliance's alerts from [statusModel], a tap on each handing it to [onAlertClick]
 * while [isEnabled]. The [presenter] and [screen] are held for the time pages, which this plain form does not open.
 */
@Composable
fun CareScreen(
    presenter: TimeManagerPresenter?,
    viewModel: CareViewModel,
    navController: NavController,
    isEnabled: Boolean,
    statusModel: MelroZaModel,
    screen: ViewMapperScreen?,
    onAlertClick: (Any?) -> Unit,
) {
    val loading by viewModel.loadingState.collectAsState()
    Column {
        TextButton(onClick = { navController.popBackStack() }) { Text("←") }
        if (loading) CircularProgressIndicator()
        statusModel.statuses.forEach { alert ->
            TextButton(onClick = { onAlertClick(alert) }, enabled = isEnabled) { Text(alert.toString()) }
        }
    }
}
