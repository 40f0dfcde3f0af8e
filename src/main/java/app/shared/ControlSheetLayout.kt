package app.shared

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance

/**
 * A page with a control sheet over it: [page] fills the screen and [sheet] shows in a bottom sheet
 * above it while [open]; closing the sheet takes it away (its window with it) and runs [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ControlSheetLayout(
    sheet: @Composable () -> Unit,
    page: @Composable () -> Unit,
    onDismiss: () -> Unit,
    open: MutableState<Boolean> = remember { mutableStateOf(true) },
) {
    Box(Modifier.fillMaxSize()) {
        page()
        if (open.value) ModalBottomSheet(onDismissRequest = { open.value = false; onDismiss() }) { sheet() }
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
