package app.oven.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ConnectionBannerState
import app.oven.options.OvenOptionsNavigator
import app.oven2.OvenExpandedViewModel
import localization.localizedString

/** The banner shown while the oven is disconnected: its text. */
@Composable
fun ConnectionBanner(state: ConnectionBannerState) {
    Text(state.message, modifier = Modifier.fillMaxWidth().padding(16.dp), color = MaterialTheme.colorScheme.error)
}

/** A cavity's options entry: opens the options through [navigator] while [isEnabled] ([viewModel] and [isExpanded] are not read here). */
@Composable
fun OvenOptionsSection(navigator: OvenOptionsNavigator, viewModel: OvenExpandedViewModel, isExpanded: Boolean, isEnabled: Boolean) {
    OutlinedButton(onClick = { navigator.openOptions() }, enabled = isEnabled, modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(localizedString("Remote_Options"))
    }
}
