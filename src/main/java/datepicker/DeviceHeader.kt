package datepicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.device.model.PowerMode

/**
 * A device's header: its [title], and while [expanded] its [subtitle] and power mode (a tap on the
 * mode hands it to [onSettingChange]); a tap on the title folds or unfolds it ([onToggle]).
 */
@Composable
fun DeviceHeader(
    expanded: Boolean,
    powerMode: PowerMode?,
    title: String,
    subtitle: String,
    onToggle: () -> Unit,
    onSettingChange: (Any?) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title, Modifier.fillMaxWidth().clickable(onClick = onToggle))
        if (expanded) {
            Text(subtitle, Modifier.padding(top = 4.dp))
            if (powerMode != null) {
                Text(powerMode.name, Modifier.padding(top = 4.dp).clickable { onSettingChange(powerMode) })
            }
        }
    }
}

/** A row with a back button: it pops [navController]'s back stack and hands the route it returns to to [onNavigate]. */
@Composable
fun NavigationRow(navController: NavController, onNavigate: (Any?) -> Unit) {
    Row(Modifier.fillMaxWidth()) {
        IconButton(onClick = {
            navController.popBackStack()
            onNavigate(navController.currentDestination?.route)
        }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
    }
}
