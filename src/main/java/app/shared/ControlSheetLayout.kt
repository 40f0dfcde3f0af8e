package app.shared

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance

/**
 * A page with a control sheet over it: [page] fills the screen and [sheet] shows in a bottom sheet
 * above it; closing the sheet runs [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ControlSheetLayout(
    sheet: @Composable () -> Unit,
    page: @Composable () -> Unit,
    onDismiss: () -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        page()
        ModalBottomSheet(onDismissRequest = onDismiss) { sheet() }
    }
}

/** Puts the screen's name [name] on [event] (attribute "SCREEN_NAME"). */
fun applyScreenName(event: AnalyticsEvent, name: String) {
    event.attributes = event.attributes.orEmpty() + ("SCREEN_NAME" to name)
}

/** Puts the appliance's type on [event] (attribute "APPLIANCE_TYPE"). */
fun applyApplianceParams(event: AnalyticsEvent, appliance: Appliance) {
    event.attributes = event.attributes.orEmpty() + ("APPLIANCE_TYPE" to appliance.type.toString())
}
