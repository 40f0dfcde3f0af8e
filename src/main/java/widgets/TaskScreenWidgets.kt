package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.button.ButtonStyle
import app.text.TextKeys
import app.text.resolveText
import localization.Localizer
import navigation.NavRoute
import navigation.NavRouter
import panel.PanelPosition
import panelstate.PanelsState
import taskmodel.TaskEntries
import tasks.TasksUiState
import viewmodel.DeviceViewModel

/** [modifier], faded when [dimmed]. */
fun dimmedWhen(modifier: Modifier, dimmed: Boolean): Modifier = if (dimmed) modifier.alpha(0.4f) else modifier

/** The tasks screen's bottom bar: confirm (emphasised on a confirm step; save when editing, add else) and cancel. */
@Composable
fun TaskActionsBar(confirmStep: Boolean, editing: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        ActionButton(
            text = resolveText(TextKeys.of(if (editing) "Save_Button" else "Add_Button")),
            style = if (confirmStep) ButtonStyle.EMPHASIS else ButtonStyle.SUBTLE,
            onClick = onConfirm,
        )
        ActionButton(text = resolveText(TextKeys.of("Cancel_Button")), style = ButtonStyle.GHOST, onClick = onDismiss)
    }
}

/** The tasks screen's confirm step: confirm, or go back with [router]. */
@Composable
fun TaskConfirmPanel(router: NavRouter, onConfirm: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        ActionButton(text = resolveText(TextKeys.of("Confirm_Button")), onClick = onConfirm)
        ActionButton(text = resolveText(TextKeys.of("Cancel_Button")), style = ButtonStyle.SUBTLE, onClick = { router.back() })
    }
}

/** The list of tasks; a click on one opens [route]. */
@Composable
fun TaskListContent(state: TasksUiState, entries: TaskEntries, viewModel: DeviceViewModel, router: NavRouter, route: NavRoute) {
    Column(Modifier.fillMaxWidth()) {
        entries.items.forEach { item ->
            Text(item, Modifier.fillMaxWidth().clickable { router.navigate(route) }.padding(vertical = 12.dp))
        }
    }
}

/** A warning line in [color] with [text], shown while [visible]; [iconId] names its drawable. */
@JvmName("WarningBanner")
@Composable
fun WarningBanner(
    modifier: Modifier = Modifier,
    visible: Boolean,
    dismissible: Boolean,
    compact: Boolean,
    iconId: Int,
    text: String,
    color: Color,
) {
    if (visible) {
        Row(modifier.fillMaxWidth().background(color.copy(alpha = 0.15f)).padding(if (compact) 4.dp else 12.dp)) {
            Text(text, color = color)
        }
    }
}

/** The panel at [position], with its primary and secondary actions and a close button. */
@Composable
fun PositionedPanel(
    localizer: Localizer,
    position: PanelPosition,
    panels: PanelsState,
    enabled: Boolean,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    onClose: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(position.name)
        ActionButton(text = localizer.format(TextKeys.of("Confirm_Button")), enabled = enabled, onClick = onPrimary)
        ActionButton(text = localizer.format(TextKeys.of("Edit_Button")), style = ButtonStyle.SUBTLE, enabled = enabled, onClick = onSecondary)
        ActionButton(text = localizer.format(TextKeys.of("Close_Button")), style = ButtonStyle.GHOST, onClick = onClose)
    }
}
