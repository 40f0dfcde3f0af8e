/*
 * Screens that wire view models and injected helpers into Compose UI. The internal
 * NavigationScaffold starts a SetShortcutViewModel with the path, sends its events to the snackbar
 * and shows its state in a FullPanel. WhereToCleanSheet builds cleaning options for the current
 * appliance and hands the picked option to an ActionViewModel. Stepper lays out a minus button, a
 * value and a plus button, with a fixed keyboard focus order among the three.
 */
package app.screens2

import app.R
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.components.ButtonCircle
import app.components.safeApplyMod
import app.connectivity2.LabelResolver
import app.display.mode.HighPowerMode
import app.ui5.FullPanel
import app.stepper.StepperData
import app.task.TaskItem
import app.text.toResourceText
import theme.AppTheme
import app.toolbar.rememberCloseAction
import app.ui10.ComposeHelpers
import app.button.ButtonSize
import app.button.ButtonStyle
import cleaning.ApplianceWrapper
import cleaning.CleaningRepetition
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import shortcut2.SetShortcutViewModel
import app.display.mode.HighPowerMode.INSTANCE as HighPowerMode
import androidx.compose.material3.Text

@Composable
internal fun NavigationScaffold(
    shortcutViewModel: SetShortcutViewModel,
    rawPath: String,
    appliance: Int?,
    navController: NavController,
    showSnackbar: suspend (String) -> Unit,
    onShortcutCreated: Boolean
) {
    // The cast throws ClassCastException if the view model emits any state other than
    // FavoriteSelectionViewState, so this screen relies on that state type.
    val shortcut = shortcutViewModel.state.collectAsState().value as shortcut2.FavoriteSelectionViewState

    // Keyed on Unit, so onStart runs once while this scaffold stays in composition; a later
    // rawPath change does not call it again.
    LaunchedEffect(Unit) {
        shortcutViewModel.onStart(rawPath)
    }

    // Only the message reaches the snackbar; the second value passed to the handler is ignored.
    ObserveEvents(shortcutViewModel) { message, _ ->
        showSnackbar(message)
    }

    FullPanel(
        title = shortcut.favoriteSelectionUiModel.title,
        onDismiss = rememberCloseAction(shouldEnableStartActivity = false) {
            // Dismissing the panel leaves navigation to the view model, which receives the
            // NavController.
            shortcutViewModel.onClose(navController)
        },
        rightIcon = HighPowerMode,
        body = {
            FavoriteSelectionContent(shortcut, shortcutViewModel, rawPath, appliance, onShortcutCreated)
        },
        overlayEffect = { event -> shortcutViewModel.onOverlayEvent(shortcut, event) },
        uiState = shortcut.isLoading
    )
}

@Composable
internal fun WhereToCleanSheet(
    navController: NavController,
    currentAppliance: TaskItem?,
    isOpen: Boolean,
    setSheetState: (Boolean) -> Unit
) {
    // Resolved before the early return below, so the view model is obtained even when no sheet is
    // shown.
    val viewModel = koinViewModel<ActionViewModel>()

    // Only cleaning-capable appliances have a "where to clean" sheet
    val appliance = (currentAppliance?.appliance as? ApplianceWrapper) ?: return
    // If no item model is built, the picker gets an empty list and falls back to CleanEverywhere
    // as the repetition.
    val layout = ComposeHelpers.createItemModel(appliance, currentAppliance)

    val reins = layout?.options() ?: emptyList()

    val title = "Remote_WheretoClean_Header".toResourceText()

    // closeSheet closes the sheet through setSheetState(false) when the caller's isOpen flag is
    // true. Otherwise it pops the back stack, as when the sheet was reached by navigation.
    showValuePicker(
        message = title,
        list = reins,
        repetition = layout?.settings()?.repetition ?: CleaningRepetition.CleanEverywhere,
        closeSheet = { if (isOpen) setSheetState(false) else navController.popBackStack() },
        sheet = { option -> viewModel.onOptionSelected(currentAppliance, option) }
    )
}

@Composable
fun Stepper(modifier: Modifier, data: StepperData) {
    val resolver = koinInject<LabelResolver>()
    // A non-interactive stepper disables both buttons, whatever canDecrease or canIncrease say.
    val isNotStepperInteractive = !data.isInteractive
    // remember keeps the same three requesters across recompositions, so the focus links set below
    // keep pointing at live nodes.
    val (focus1, focus2, focus3) = remember { FocusRequester.createRefs() }

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        ButtonCircle(
            modifier = Modifier
                .testTag("Stepper ButtonCircle Minus")
                .padding(vertical = 4.dp)
                .then(Modifier.semantics { contentDescription = resolver.decreaseDescription(data) })
                .focusRequester(focus2)
                .focusProperties {
                    // The focus order runs minus (focus2), then text (focus1), then plus (focus3).
                    // Moving back from minus wraps round to plus.
                    next = focus1
                    previous = focus3
                },
            icon = R.drawable.direction_back,
            style = ButtonStyle.SUBTLE,
            size = ButtonSize.LARGE,
            isDisabled = isNotStepperInteractive || !data.canDecrease,
            onClick = { data.onDecrease() }
        )

        // focusable lets the value text take focus, so it can sit between the two buttons in the
        // focus order.
        Text(
            modifier = Modifier
                .testTag("Stepper TextView")
                .focusable()
                .safeApplyMod(alpha = data.alpha)
                .focusRequester(focus1)
                .focusProperties { next = focus3 },
            text = data.displayText,
            style = AppTheme.typography.body,
            color = AppTheme.colors.textPrimary
        )

        ButtonCircle(
            modifier = Modifier
                .testTag("Stepper ButtonCircle Plus")
                .padding(vertical = 4.dp)
                .then(Modifier.semantics { contentDescription = resolver.increaseDescription(data) })
                .focusRequester(focus3)
                .focusProperties { previous = focus1 },
            icon = R.drawable.direction_forward,
            style = ButtonStyle.SUBTLE,
            size = ButtonSize.LARGE,
            isDisabled = isNotStepperInteractive || !data.canIncrease,
            onClick = { data.onIncrease() }
        )
    }
}

/**
 * Kotlin's == handles null on either side. Two nulls give true, one null gives false, and
 * otherwise the first value's equals decides.
 */
fun nullSafeEquals(first: Any?, second: Any?): Boolean = first == second

/**
 * The shortcut's scaffold as ComposeCallBridge (kind 10) calls it, with a shopping section: back, the [rawPath] it
 * stands on and, once [onShortcutCreated], a control that shows the path in the snackbar ([showSnackbar]).
 */
@Composable
fun NavigationScaffold(
    section: app.shopping.ShoppingSection?,
    rawPath: String,
    appliance: Int?,
    navController: NavController,
    showSnackbar: suspend (String) -> Unit,
    onShortcutCreated: Boolean
) {
    // showSnackbar is suspend but onClick is not, so the call is launched in this composition's
    // scope.
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    androidx.compose.foundation.layout.Column {
        androidx.compose.material3.TextButton(onClick = { navController.popBackStack() }) { androidx.compose.material3.Text("←") }
        androidx.compose.material3.Text(rawPath)
        // The check mark appears only once onShortcutCreated is true.
        if (onShortcutCreated) androidx.compose.material3.TextButton(onClick = { scope.launch { showSnackbar(rawPath) } }) { androidx.compose.material3.Text("✓") }
    }
}
