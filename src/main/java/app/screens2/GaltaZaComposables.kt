@file:JvmName("GaltaZaComposables")
package app.screens2

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.control.ApplianceState
import mapmodel.Color2

/**
 * The fan control (app/dispatch3/DispatchFunction.java, variant 11): the state's label in the selected or
 * unselected colour (as the fan runs), a progress mark while it loads, and its on and off buttons ([onTurnOn],
 * [onTurnOff]).
 */
@Composable
fun galtaZa(
    modifier: Modifier,
    state: ApplianceState,
    colors: Color2,
    onTurnOn: () -> Unit,
    onTurnOff: () -> Unit,
) {
    Row(modifier) {
        Text(state.accessibilityLabel, color = if (state.fanOn) colors.selected else colors.unselected)
        if (state.isLoading) CircularProgressIndicator()
        TextButton(onClick = onTurnOn, enabled = !state.fanOn) { Text("I", color = colors.text) }
        TextButton(onClick = onTurnOff, enabled = state.fanOn) { Text("O", color = colors.text) }
    }
}
