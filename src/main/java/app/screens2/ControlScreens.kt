@file:JvmName("ControlScreens")
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.controls.ControlState
import app.navigation4.ScreenType

/**
 * A control's section (app/country/select/ComposeCallBridge.java, kind 3): back ([onNavBack]), the screen it
 * stands on and its [state]; a tap on the state hands (screen, state) to [onControlChange] while [isEnabled].
 */
@Composable
fun ControlSection(
    modifier: Modifier,
    screenType: ScreenType,
    isEnabled: Boolean,
    state: ControlState?,
    onControlChange: (Any?, Any?) -> Unit,
    onNavBack: () -> Unit,
) {
    Column(modifier) {
        TextButton(onClick = onNavBack) { Text("←") }
        Text(screenType.name)
        TextButton(onClick = { onControlChange(screenType, state) }, enabled = isEnabled) { Text(state?.toString().orEmpty()) }
    }
}
