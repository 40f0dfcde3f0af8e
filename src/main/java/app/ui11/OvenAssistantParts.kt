package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import app.ui5.InsetsProvider
import topbar.ActionHandler
import topbar.BackHandlerState
import topbar.TopBarType

// The oven function assistant screen's parts (OvenAssistantScreens.kt) under the names it gives them.

/** Goes back to [route] where it is on the back stack; opens it otherwise. */
fun NavController.navigateTo(route: String) {
    if (!popBackStack(route, inclusive = false)) navigate(route)
}

/**
 * [app.ui5.FullPanel] in the assistant's form: [title] in a top bar of [topAppBarType] with the back
 * entry [primaryDown] and the trailing [actionHandler]; [primaryUp] above [contentBottom] while
 * [showContent].
 */
@Composable
fun FullPanel(
    modifier: Modifier = Modifier,
    showContent: Boolean,
    topAppBarType: TopBarType,
    title: String?,
    primaryDown: BackHandlerState?,
    actionHandler: ActionHandler?,
    snackbarHostState: @Composable () -> Unit,
    windowInsets: InsetsProvider,
    contentBottom: @Composable () -> Unit,
    primaryUp: @Composable () -> Unit,
) {
    app.ui5.FullPanel(
        modifier = modifier,
        topBarType = topAppBarType,
        title = title,
        backHandlerState = primaryDown,
        actionHandler = actionHandler,
        snackbarHost = snackbarHostState,
        insets = windowInsets,
        content = {
            if (showContent) {
                Column {
                    primaryUp()
                    contentBottom()
                }
            }
        },
    )
}

/** The wheel of [expandedValueRange], [value] chosen, in [color]; a turn hands the position and value to [onValueChange]. */
@Composable
fun WheelPicker(
    value: String,
    onValueChange: (Int, String) -> Unit,
    color: Color,
    expandedValueRange: List<String>,
    LocalClickableModifier: List<String>,
    showGradients: Boolean,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    wheelpicker.WheelPicker(
        modifier = modifier,
        value = value,
        onValueChange = { picked: String, index: Int -> onValueChange(index, picked) },
        dividerColor = color,
        list = expandedValueRange,
        enabled = enabled,
    )
}

/**
 * The steam option's switch, on while [isSteamOn], fixed while [progress]; its label is the text
 * under the key "SteamOption" (a placeholder key).
 */
@Composable
fun showSteamOption(labelResolver: LabelResolver, progress: Boolean, isSteamOn: Boolean, onSteamToggle: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        AppText(modifier = Modifier.weight(1f), text = labelResolver.getString("SteamOption"))
        Switch(checked = isSteamOn, onCheckedChange = onSteamToggle, enabled = !progress)
    }
}
