/*
 * Builds a design-system page whose two switches keep their own on/off state and pass each change
 * to the caller. Two buttons ask the caller to show a snackbar with the fixed message "Snackbar";
 * the page shows no snackbar itself and only reports. On entering the composition it reports a
 * bottom padding of 0 once.
 */
package app.feed11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The snackbar page of the design-system pages: switches for the snackbar's icon and action, and
 * buttons that show a snackbar with or without its dismiss action. The page reports its choices
 * through the callbacks; it asks for no bottom padding.
 */
@Composable
fun ScreenContent(
    scrollState: ScrollState = rememberScrollState(),
    onShowSnackbar: (String) -> Unit,
    onShowSnackbarWithAction: (String) -> Unit,
    onBottomPaddingChanged: (Int) -> Unit,
    onShowIconChanged: (Boolean) -> Unit,
    onShowActionChanged: (Boolean) -> Unit,
) {
    // Both switches start off, and their state survives recomposition only. The caller is never
    // told these initial false values, so it must treat both as off until a switch changes.
    var showIcon by remember { mutableStateOf(false) }
    var showAction by remember { mutableStateOf(false) }
    // Keyed on Unit, so the padding is reported once each time the page enters the composition,
    // not on every recomposition.
    LaunchedEffect(Unit) { onBottomPaddingChanged(0) }
    // The padding comes after the scroll modifier, so it lies inside the scrolling content and
    // scrolls with it.
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(scrollState).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(modifier = Modifier.weight(1f), text = "Icon")
            // Local state is set before the callback, so the switch shows the new value even if
            // the callback ignores it.
            Switch(checked = showIcon, onCheckedChange = { showIcon = it; onShowIconChanged(it) })
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(modifier = Modifier.weight(1f), text = "Action")
            Switch(checked = showAction, onCheckedChange = { showAction = it; onShowActionChanged(it) })
        }
        // Both buttons pass the same message; which snackbar appears depends only on the callback
        // the caller wires to each.
        TextButton(onClick = { onShowSnackbar("Snackbar") }) { Text(text = "Show snackbar") }
        TextButton(onClick = { onShowSnackbarWithAction("Snackbar") }) { Text(text = "Show snackbar with action") }
    }
}
