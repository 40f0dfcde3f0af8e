package app.screens2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.textKey
import cleaning.ApplianceWrapper
import app.button.ButtonStyle
import app.ui10.ValueTextField
import app.components.mapItemsFor
import app.connectivity2.LabelResolver
import app.connectivity2.getString
import app.screens2.LaunchedEffectOnce
import topbar.BackHandlerState as BackNavigation
import app.scaffold.SheetPanel
import topbar.StandardTopBar
import app.snackbar.AppSnackbarHost
import app.snackbar.rememberSnackbarController
import theme.AppTheme
import components.AppButton as RoundActionButton
import app.widgets.rememberScreenScrollState
import app.ui11.screenScroll
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlin.math.roundToInt
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.automation.ControlEvent
import app.pages.OnReminderActionChanged
import app.pages.RoutineReminderActionsSideEffects
import app.snackbar.SnackbarController
import app.state.CoreState
import app.ui11.composeInline
import app.ui11.coreState
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.CareStoreEffect
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import reminder.ReminderAction

@Composable
fun showMapScreen(labelKey: String, config: ActionViewModel, navController: NavController) {
    // The state is collected on the Main dispatcher, so updates reach composition on the UI
    // thread.
    val state by config.store.mutableState.asStateFlow().collectAsState(context = Dispatchers.Main)
    // Nothing is shown when the id does not belong to an appliance with a map
    val appliance = state.applianceHolder.appliances.findAppliance(labelKey) as? ApplianceWrapper ?: return
    // Built from the appliance that was found, so it is only computed when the appliance has a
    // map.
    val itemMap = mapItemsFor(appliance)
    val labelResolver: LabelResolver = koinInject()
    SheetPanel(
        title = labelResolver.getLabel("MapView_Dirt"),
        navigation = BackNavigation(onClick = navController::popBackStack),
        style = StandardTopBar,
        content = { DirtMapContent(labelResolver, itemMap, config, appliance) },
    )
}

/**
 * [showMapScreen] in the order the route dispatchers call it from Java: the changed flags first,
 * then the view model, the navigation, the appliance id and the composer.
 */
fun showMapScreen(changed: Int, config: ActionViewModel, navController: NavController, applianceId: String, composer: Composer) {
    composeInline(composer, changed) { showMapScreen(applianceId, config, navController) }
}

@Composable
fun MessageField(value: String, label: LabelResolver, focusRequester: FocusRequester, onValueChange: (String) -> Unit) {
    // Once set, hasFocus is never reset, because onFocusChange sets it to true on every focus
    // change, including losing focus. The hint stays visible after the field blurs.
    var hasFocus by remember { mutableStateOf(false) }
    // The hint only appears once the field has been focused
    val scope = if (hasFocus) getString(textKey("Reminders_Hint")) else null
    ValueTextField(
        modifier = Modifier.focusRequester(focusRequester),
        value = value,
        label = getString(textKey("Message_Title")),
        hint = scope,
        onFocusChanged = { hasFocus = true },
        onValueChange = { onValueChange(it) },
    )
}

@Composable
fun ReminderEditScreen(navController: NavController, onDelete: Boolean, config: ActionViewModel = koinViewModel()) {
    val state by config.store.mutableState.asStateFlow().collectAsState()
    val reminderState = state.reminderState
    val loadingState = state.loadingState
    val effects = config.store.effects
    val label = GlobalContext.get().get<LabelResolver>()
    val snackbarController = rememberSnackbarController()
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // This flag is shared by the save bar and the effect handler, so both see the same saving
    // state.
    val isSaving = remember { mutableStateOf(false) }
    // The time and message values are remembered from the first composition only, so later changes
    // to reminderState do not overwrite what the user is editing.
    val time = remember { mutableStateOf(reminderState.time) }
    // A missing draft or reminder starts the field empty. The same value is passed to the content
    // as initialMessage, so it can be compared with the edited message.
    val initialMessage = reminderState.draft?.reminder?.message ?: ""
    val message = remember { mutableStateOf(initialMessage) }
    // Effects are collected once for the lifetime of this screen. Collecting again on
    // recomposition would handle each effect more than once.
    LaunchedEffectOnce {
        handleReminderEffects(focusRequester, effects, navController, onDelete, snackbarController, label, config, isSaving)
    }
    SheetPanel(
        // Tapping outside the fields hides the keyboard
        modifier = Modifier.pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) }.imePadding(),
        isLoading = loadingState.isLoading,
        title = getString(textKey("Reminder_New")),
        navigation = BackNavigation(onClick = navController::popBackStack),
        snackbarHost = { AppSnackbarHost(snackbarController) },
        style = StandardTopBar,
        bottomBar = { ReminderSaveBar(label, focusManager, config, isSaving, time, message) },
        content = { ReminderEditContent(label, focusRequester, onDelete, initialMessage, message, time) },
    )
}

@Composable
fun SaveButton(label: LabelResolver, loading: Boolean, disabled: Boolean, onClick: () -> Unit) {
    // The button stays enabled while loading, even when disabled is true, so the loading state
    // overrides disabled.
    RoundActionButton(
        text = getString(textKey("Save_Button")),
        style = ButtonStyle.EMPHASIS,
        loading = loading,
        enabled = !disabled || loading,
        onClick = onClick,
    )
}

@Composable
fun SavedNetworkEmptyState() {
    val scrollState = rememberScreenScrollState()
    Column(
        modifier = Modifier.fillMaxSize().screenScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = getString(textKey("SavedNetwork_EmptyState_Header")),
            modifier = Modifier.testTag("SavedNetworkView empty state text").fillMaxWidth()
                .padding(top = AppTheme.dimens.spacingLarge).padding(bottom = AppTheme.dimens.spacingSmall),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title,
        )
        Text(
            text = getString(textKey("SavedNetwork_EmptyState_Body")),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )
    }
}

/**
 * Whole numbers are read directly, and decimals are rounded to the nearest Int: "7" gives 7, "2.5"
 * gives 3, "-2.5" gives -2. Null or unparsable text gives null.
 */
fun parseNumber(value: String?): Int? {
    val intOrNull = value?.toIntOrNull()
    if (intOrNull != null) {
        return intOrNull
    }
    val numberOrNull = value?.toDoubleOrNull()
    // roundToInt clamps values outside the Int range, so "1e10" gives Int.MAX_VALUE.
    if (numberOrNull != null) {
        return numberOrNull.roundToInt()
    }
    return null
}

/** The store's state flow, under the name the reminder screens collect it by. */
private val FlowViewModel.mutableState: MutableStateFlow<State>
    get() = stateFlow

/** The part of the state that holds the account's appliances. */
private val State.applianceHolder: CoreState
    get() = coreState

/** The reminder being edited: the routine's modified action, whose text is the reminder's message. */
private class ReminderEditState(val action: ControlEvent?) {
    /** The draft of the reminder, while one is being edited. */
    val draft: ReminderDraft?
        get() = action?.let { ReminderDraft(ReminderText(it.properties.text)) }

    /** The time the reminder is set for; the routine's action carries none, so it starts unset. */
    val time: String?
        get() = null
}

/** A reminder draft: the [reminder] it would save. */
private class ReminderDraft(val reminder: ReminderText)

/** A reminder's [message]. */
private class ReminderText(val message: String?)

/** Whether the reminder's action is being saved. */
private class ReminderLoadingState(val isLoading: Boolean)

/** The reminder being edited, from the routine's actions. */
private val State.reminderState: ReminderEditState
    get() = ReminderEditState((this as app.care.debugmenu.AppState).routineActions.modifiedAction)

/** Whether the routine's actions are busy (saving). */
private val State.loadingState: ReminderLoadingState
    get() = ReminderLoadingState((this as app.care.debugmenu.AppState).routineActions.progress)

/**
 * Handles the store's effects for the reminder edit screen until it leaves: once the reminder is
 * updated, saving ends, the keyboard's focus is given up and the screen closes.
 */
private suspend fun handleReminderEffects(
    focusRequester: FocusRequester,
    effects: Flow<CareStoreEffect>,
    navController: NavController,
    onDelete: Boolean,
    snackbarController: SnackbarController,
    label: LabelResolver,
    config: ActionViewModel,
    isSaving: MutableState<Boolean>,
) {
    effects.collect { effect ->
        if (effect is RoutineReminderActionsSideEffects && effect.type == ReminderAction.REMINDER_UPDATE_DONE) {
            isSaving.value = false
            focusRequester.freeFocus()
            navController.popBackStack()
        }
    }
}

/** The save button of the reminder edit screen: saves the edited [message] as the reminder's text. */
@Composable
private fun ReminderSaveBar(
    label: LabelResolver,
    focusManager: FocusManager,
    config: ActionViewModel,
    isSaving: MutableState<Boolean>,
    time: MutableState<String?>,
    message: MutableState<String>,
) {
    SaveButton(label, loading = isSaving.value, disabled = message.value.isEmpty()) {
        focusManager.clearFocus()
        isSaving.value = true
        config.dispatch(OnReminderActionChanged(message.value))
    }
}

/** The reminder edit screen's body: the message field, filled with [message] as it is edited. */
@Composable
private fun ReminderEditContent(
    label: LabelResolver,
    focusRequester: FocusRequester,
    onDelete: Boolean,
    initialMessage: String,
    message: MutableState<String>,
    time: MutableState<String?>,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        MessageField(message.value, label, focusRequester) { message.value = it }
    }
}

/** The dirt map of [appliance]: one row per item of [itemMap]. */
@Composable
private fun DirtMapContent(labelResolver: LabelResolver, itemMap: List<Any>, config: ActionViewModel, appliance: ApplianceWrapper) {
    Column(modifier = Modifier.fillMaxWidth()) {
        itemMap.forEach { item -> Text(text = item.toString()) }
    }
}
