/*
 * Each function drops its changed argument and forwards the rest, so every call reaches the
 * composable with a fresh 0 mask. WarningBanner is the only one that does work of its own: it
 * resolves its default modifier and packs its colour before the hand-off.
 */
package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import localization.Localizer
import navigation.NavRoute
import navigation.NavRouter
import panel.PanelPosition
import panelstate.PanelsState
import taskmodel.TaskEntries
import tasks.TasksUiState
import viewmodel.DeviceViewModel

// The compiled forms (an explicit Composer) of the tasks screen's widgets, as hand-compiled
// composables call them; TaskScreenCompose hands each call to the composable.

fun TaskActionsBar(confirmStep: Boolean, editing: Boolean, onConfirm: Function0<*>, onDismiss: Function0<*>, composer: Composer, changed: Int) {
    TaskScreenCompose.taskActionsBar(confirmStep, editing, onConfirm, onDismiss, composer)
}

fun TaskConfirmPanel(router: NavRouter, onConfirm: Function0<*>, composer: Composer, changed: Int) {
    TaskScreenCompose.taskConfirmPanel(router, onConfirm, composer)
}

fun TaskListContent(
    state: TasksUiState, entries: TaskEntries, viewModel: DeviceViewModel, router: NavRouter, route: NavRoute,
    composer: Composer, changed: Int,
) {
    TaskScreenCompose.taskListContent(state, entries, viewModel, router, route, composer)
}

/** [defaults] bit 0 leaves [modifier] to its default. */
fun WarningBanner(
    modifier: Modifier?, visible: Boolean, dismissible: Boolean, compact: Boolean, iconId: Int, text: String, color: Color,
    composer: Composer, changed: Int, defaults: Int,
) {
    // Either bit 0 of defaults or a null modifier selects the plain Modifier. For example,
    // defaults = 1 gives Modifier even when one is passed, and defaults = 0 with null also gives
    // Modifier.
    val mod = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
    // color.value is the Color's packed ULong, and toLong keeps the same 64 bits, which is the
    // form the Java bridge takes.
    TaskScreenCompose.warningBanner(mod, visible, dismissible, compact, iconId, text, color.value.toLong(), composer)
}

fun PositionedPanel(
    localizer: Localizer, position: PanelPosition, panels: PanelsState, enabled: Boolean,
    onPrimary: Function0<*>, onSecondary: Function0<*>, onClose: Function0<*>, composer: Composer, changed: Int,
) {
    TaskScreenCompose.positionedPanel(localizer, position, panels, enabled, onPrimary, onSecondary, onClose, composer)
}
