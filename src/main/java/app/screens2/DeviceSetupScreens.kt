/*
 * Compose screens for appliance reminders, a dry mop robot and a saved Wi-Fi network, plus plain
 * index checks. The new reminder screen reads the routine reminder actions from the
 * ActionViewModel's store and keeps the chosen product as a saveable index. ProductSelectionList
 * writes that index, and SuggestionPager reads it to list that product's reminders. A coroutine
 * collects the store's events meanwhile, showing a message and popping back once an update is
 * done. The dry mop screen looks up its appliance in the store state by id, and the saved network
 * screen asks for confirmation before forgetting the network.
 */
@file:JvmName("DeviceSetupScreens")
package app.screens2

import components.ConfirmationDialog
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.Keys
import topbarstyle.DefaultTopBarStyle
import app.appliance.model.ApplianceName as ApplianceCategory
import app.button.ButtonVariant
import cards.AppCard
import cards.CardStyle
import app.ui.card.PlainCardTone as PlainCardBackground
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import cleaning.ApplianceWrapper as DryMopDevice
import app.hood.ui.ListItem
import app.messages.rememberMessageHost
import app.pages.RoutineReminderActionsState
import scaffold.AppScaffold
import theme.AppTheme
import topbar.BackHandlerState as TopBarNavigation
import app.screens2.AppButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui.cleaning.CleaningSettingsContent as CleaningSettingsSections
import app.ui11.composeInline
import app.ui5.FullPanel as Ui5FullPanel
import topbarstyle.TopBarStyle
import layouts.ScreenLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.setValue
import app.automation.ReminderSuggestionGroup
import app.automation.ReminderSuggestionItem
import app.messages.MessageHost
import app.pages.RoutineReminderActionsSideEffects
import app.ui11.routineReminderActionsState
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.Flow
import reminder.ReminderAction
import app.screens2.forgetNetwork

/**
 * One radio row per suggestion group, labelled by its appliance category. Each row's id and
 * position equal the group's index in reminderSuggestions, which is why the index passed to
 * onSelect is the one SuggestionPager reads.
 */
@Composable
fun ProductSelectionList(
    state: RoutineReminderActionsState,
    selectedIndex: Int,
    labelResolver: LabelResolver,
    onSelect: (Int) -> Unit
) {
    // Rebuilt on every recomposition, with selected recomputed from selectedIndex, so the list
    // holds no selection of its own.
    val items = mutableListOf<ListItem>()
    state.reminderSuggestions.forEachIndexed { index, suggestion ->
        val label = ResourceStrings.resolve(
            when (suggestion.applianceCategory) {
                // Each listed category maps to a resource key and any other category falls to
                // General_Dash; the air conditioner alone uses a Product_ key rather than a
                // SelectProduct_ one.
                ApplianceCategory.AIR_CONDITIONER -> Keys.of("Product_AirConditioner")
                ApplianceCategory.AIR_PURIFIER -> Keys.of("SelectProduct_AirPurifier")
                ApplianceCategory.DEHUMIDIFIER -> Keys.of("SelectProduct_Dehumidifier")
                ApplianceCategory.ROBOT -> Keys.of("SelectProduct_VacCleaner")
                ApplianceCategory.OVEN -> Keys.of("SelectProduct_Oven")
                ApplianceCategory.FRIDGE -> Keys.of("SelectProduct_Fridge")
                ApplianceCategory.HOOD -> Keys.of("SelectProduct_Hood")
                ApplianceCategory.HOBS -> Keys.of("SelectProduct_Stove")
                ApplianceCategory.TUMBLE_DRYER -> Keys.of("SelectProduct_TD")
                ApplianceCategory.WASHER_DRYER -> Keys.of("SelectProduct_WD")
                ApplianceCategory.WASHING_MACHINE -> Keys.of("SelectProduct_WM_Unspecified")
                ApplianceCategory.DISHWASHER -> Keys.of("SelectProduct_DW")
                else -> Keys.of("General_Dash")
            }
        )
        // For example, the third suggestion with selectedIndex 2 gets id "2" and selected true,
        // and every other row gets selected false.
        items.add(ListItem(id = index.toString(), headline = label, selected = index == selectedIndex))
    }

    // Same padding on every side, so only the start value is needed
    val contentPadding = PaddingValues(AppTheme.tokens.dimens.contentPadding)
        .calculateStartPadding(LocalLayoutDirection.current)

    // indexOf finds the tapped item's position in items, which was filled in suggestion order, so
    // the tap is turned back into a suggestion index.
    ScreenLayout.SelectableList(
        items = items,
        contentPadding = contentPadding,
        onItemClick = { item -> onSelect(items.indexOf(item)) }
    )
    // The section spacing separates the list from the suggestions drawn after it in
    // SuggestionsSection.
    VerticalSpacer(AppTheme.tokens.dimens.sectionSpacing)
}

@Composable
fun ProductSelectionTopBar(
    labelResolver: LabelResolver,
    onBack: () -> Unit
) {
    // The back arrow and the title sit in a plain card, followed by the header spacing.
    AppCard(style = CardStyle(PlainCardBackground)) {
        ProductSelectionHeader(labelResolver, onBack)
    }
    VerticalSpacer(AppTheme.tokens.dimens.headerSpacing)
}

@Composable
fun DryMopScreen(
    applianceId: String,
    viewModel: ActionViewModel,
    navController: NavController
) {
    // Collected on the main dispatcher; each new store state recomposes the screen and repeats the
    // appliance lookup below.
    val appState = viewModel.store.state.asStateFlow().collectAsState(context = Dispatchers.Main).value
    // If no appliance has this id, or it is not a DryMopDevice, the screen returns without drawing
    // anything, not even the scaffold.
    val device = appState.home.appliances.find(applianceId) as? DryMopDevice ?: return
    val labelResolver = koinInject<LabelResolver>()

    AppScaffold(
        title = labelResolver.resolve(Keys.of("DryMop_Title")),
        navigation = TopBarNavigation(onClick = navController::popBackStack),
        topBarStyle = DefaultTopBarStyle
    ) {
        DryMopContent(labelResolver, device, viewModel, applianceId)
    }
}

/**
 * Passes only when 0 <= start <= end <= size. The message names the first problem found: start out
 * of range, then end out of range, then the order. For example, start 2, end 1, size 5 gives "end
 * index (1) must not be less than start index (2)", and start 0, end 7, size 5 gives "end index
 * (7) must not be greater than size (5)".
 */
fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start < 0 || start > size) badPositionIndex(start, "start index", size)
            else if (end < 0 || end > size) badPositionIndex(end, "end index", size)
            else RoutineDialogs.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
        )
    }
}

fun badPositionIndex(
    index: Int,
    desc: String,
    size: Int
): String {
    // Builds the message but does not throw it; the callers wrap it in IndexOutOfBoundsException.
    return when {
        index < 0 -> RoutineDialogs.lenientFormat("%s (%s) must not be negative", desc, index)
        // Reached only for a non-negative index, so a negative size throws
        // IllegalArgumentException here instead of producing a message, while a negative index
        // still gets the "must not be negative" text.
        size < 0 -> throw IllegalArgumentException("negative size: $size")
        else -> RoutineDialogs.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
    }
}

/**
 * Passes only when 0 <= index < size, so index == size fails here but passes checkPositionIndex.
 * For example, size 3 and index 3 gives "index (3) must be less than size (3)".
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException(
            if (index < 0) {
                RoutineDialogs.lenientFormat("%s (%s) must not be negative", "index", index)
            } else if (size < 0) {
                // A non-negative index with a negative size always fails the range test, and this
                // throws IllegalArgumentException rather than IndexOutOfBoundsException.
                throw IllegalArgumentException("negative size: $size")
            } else {
                RoutineDialogs.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            }
        )
    }
}

/**
 * Unlike checkElementIndex, the index may equal size: size 3 accepts 0 through 3.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(badPositionIndex(index, "index", size))
    }
}

@Composable
fun SuggestionPager(
    state: RoutineReminderActionsState,
    selectedIndex: Int,
    labelResolver: LabelResolver,
    onSelect: (Int) -> Unit
) {
    // selectedIndex must lie within reminderSuggestions or the list access throws.
    // ReminderNewContent returns early on an empty list, and the index starts at 0.
    val reminders = state.reminderSuggestions[selectedIndex].reminders
    AppCard(style = CardStyle(PlainCardBackground)) {
        // onSelect receives the row's index within this group's reminders, not a product index.
        ReminderSuggestionList(reminders, labelResolver, onSelect)
    }
}

@Composable
fun SavedNetworkScreen(
    viewModel: ActionViewModel,
    savedNetworkName: String
) {
    // Held with remember rather than rememberSaveable, so it lasts across recompositions but is
    // not saved across a recreation of the screen.
    var showForgetDialog by remember { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxSize()) {
        AppCard(style = CardStyle(PlainCardBackground)) {
            SavedNetworkCard(savedNetworkName)
        }
        Text(
            text = ResourceStrings.resolve(Keys.of("SavedNetwork_Body")),
            modifier = Modifier
                .padding(top = AppTheme.tokens.dimens.textSpacing)
                .testTag("SavedNetworkView network is saved"),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.tokens.typography.body
        )
        // The button only opens the dialog; the network is forgotten only after confirming.
        AppButton.Button(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = AppTheme.tokens.dimens.sectionSpacing)
                .testTag("SavedNetworkView forget the network"),
            text = ResourceStrings.resolve(Keys.of("ForgetNetwork_Button")),
            variant = ButtonVariant.SUBTLE,
            onClick = { showForgetDialog = true }
        )

        // Every "{0}" in the resolved header is replaced by the network name.
        val dialogTitle = ResourceStrings.resolve(Keys.of("Dialog_ForgetNetwork_Header")).replace("{0}", savedNetworkName)

        // Confirming calls forgetNetwork and then hides the dialog; Cancel and a dismiss request
        // both only hide it.
        ConfirmationDialog(
            show = showForgetDialog,
            title = dialogTitle,
            message = ResourceStrings.resolve(Keys.of("Dialog_ForgetNetwork_Body")),
            dismissText = ResourceStrings.resolve(Keys.of("Cancel_Button")),
            onDismiss = { showForgetDialog = false },
            confirmText = ResourceStrings.resolve(Keys.of("Forget_Button")),
            onConfirm = {
                viewModel.forgetNetwork()
                showForgetDialog = false
            },
            onDismissRequest = { showForgetDialog = false }
        )
    }
}

@Composable
fun ReminderNewScreen(
    navController: NavController,
    viewModel: ActionViewModel = koinViewModel()
) {
    // The reminder actions come through the private State extension below and are re-read on every
    // store state change.
    val reminderActions = viewModel.store.state.asStateFlow().collectAsState().value.reminderActions
    val events = viewModel.store.events
    // Taken straight from Koin's global context on every recomposition, not through koinInject as
    // in DryMopScreen.
    val labelResolver = GlobalContext.get().get<LabelResolver>()
    // rememberSaveable keeps the chosen product across recreation; it starts at the first
    // suggestion group.
    val selectedIndex = rememberSaveable { mutableIntStateOf(0) }
    val messageHost = rememberMessageHost()

    LaunchedOnce {
        // handleReminderEvents suspends for as long as it collects, so it has to run in this
        // coroutine block rather than directly in composition.
        handleReminderEvents(viewModel, events, messageHost, labelResolver, navController)
    }

    // While reminderActions.isLoading is true, the content gives way to a progress indicator; the
    // message host goes in as the panel's snackbar host.
    AppScaffold(
        isLoading = reminderActions.isLoading,
        title = ResourceStrings.resolve(Keys.of("Reminder_New")),
        navigation = TopBarNavigation(onClick = navController::popBackStack),
        actions = { MessageHostAction(messageHost) },
        topBarStyle = DefaultTopBarStyle
    ) {
        ReminderNewContent(reminderActions, labelResolver, selectedIndex, viewModel)
    }
}

@Composable
fun SuggestionsSection(
    state: RoutineReminderActionsState,
    labelResolver: LabelResolver,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    onBack: () -> Unit,
    onDone: (Int) -> Unit
) {
    // The header's back arrow runs onBack, which is the handler passed in by the caller.
    ProductSelectionTopBar(labelResolver, onBack)

    // The title is a literal string; it is not looked up through ResourceStrings like the other
    // texts.
    SectionHeader(title = "Suggestions")
    VerticalSpacer(AppTheme.tokens.dimens.titleSpacing)

    // The product choice is only shown when there is more than one to pick from
    if (!state.reminderSuggestions.isEmpty() && state.countActionableSuggestions() > 1) {
        ProductSelectionList(state, selectedIndex, labelResolver) { onSelect(it) }
    }

    // The pager is always drawn for the group at selectedIndex, whether or not the product list
    // above it is shown.
    SuggestionPager(state, selectedIndex, labelResolver) { onDone(it) }
}

/**
 * [DryMopScreen] in the order the route dispatchers call it from Java: the changed flags first,
 * then the view model, the navigation, the appliance id and the composer.
 */
fun DryMopScreen(changed: Int, viewModel: ActionViewModel, navController: NavController, applianceId: String, composer: Composer) {
    // Passes the composer and changed flags to composeInline with a lambda that calls the
    // composable overload, putting the arguments back in its order.
    composeInline(composer, changed) { DryMopScreen(applianceId, viewModel, navController) }
}

/** The dry mop settings of the robot [device] (section 0 of the cleaning settings). */
@Composable
private fun DryMopContent(labelResolver: LabelResolver, device: DryMopDevice, viewModel: ActionViewModel, applianceId: String) {
    // The 0 selects the first section of the cleaning settings, and the second 0 is the changed
    // flags passed with the current composer.
    CleaningSettingsSections(labelResolver, device, viewModel, applianceId, 0).invoke(currentComposer, 0)
}

/**
 * A screen under [title] with the back [navigation]; [actions] is its message host (snackbar), and
 * [content] gives way to a progress indicator while [isLoading].
 */
@Composable
private fun AppScaffold(
    isLoading: Boolean = false,
    title: String?,
    navigation: TopBarNavigation,
    actions: (@Composable () -> Unit)? = null,
    topBarStyle: TopBarStyle,
    content: @Composable () -> Unit,
) {
    // A null actions becomes an empty lambda, so the panel then draws no snackbar host.
    Ui5FullPanel(
        isLoading = isLoading,
        title = title,
        backHandlerState = navigation,
        snackbarHost = actions ?: {},
        content = content,
    )
}

/**
 * A list of [items] to choose from, each row showing the item's text with a radio button that is
 * on for the selected one; a tap on a row hands its item to [onItemClick].
 */
@Composable
private fun ScreenLayout.SelectableList(items: List<ListItem>, contentPadding: Dp, onItemClick: (ListItem) -> Unit) {
    // The one padding value is applied to both horizontal sides; the top and bottom get none.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = contentPadding)) {
        items.forEach { item ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable(enabled = item.enabled) { onItemClick(item) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = item.selected, onClick = { onItemClick(item) }, enabled = item.enabled)
                Text(text = item.text)
            }
        }
    }
}

/** The reminders a suggestion group offers. */
private val ReminderSuggestionGroup.reminders: List<ReminderSuggestionItem>
    get() = suggestions

/** The routine's reminder actions (the suggestions a new reminder is picked from). */
private val State.reminderActions: RoutineReminderActionsState
    get() = routineReminderActionsState

/** The suggested reminders, one row each (title over description); a tap on a row hands its index to [onSelect]. */
@Composable
private fun ReminderSuggestionList(reminders: List<ReminderSuggestionItem>, labelResolver: LabelResolver, onSelect: (Int) -> Unit) {
    // Rows follow the order of reminders, so the index a tap passes to onSelect is the reminder's
    // position in that list.
    Column(modifier = Modifier.fillMaxWidth()) {
        reminders.forEachIndexed { index, reminder ->
            Column(modifier = Modifier.fillMaxWidth().clickable { onSelect(index) }.padding(vertical = 8.dp)) {
                // Both the title and the description are resolved through labelResolver.getString
                // before display.
                Text(text = labelResolver.getString(reminder.title))
                Text(text = labelResolver.getString(reminder.description), color = AppTheme.colors.textSecondary)
            }
        }
    }
}

/** The product selection's header: a back button running [onBack] beside the new reminder title. */
@Composable
private fun ProductSelectionHeader(labelResolver: LabelResolver, onBack: () -> Unit) {
    // The back arrow comes before the title, and both are centred vertically in a full-width row.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        Text(text = ResourceStrings.resolve(Keys.of("Reminder_New")))
    }
}

/** The card of the saved Wi-Fi network: its name. */
@Composable
private fun SavedNetworkCard(savedNetworkName: String) {
    // The network name is shown as given, with 16 dp on every side.
    Text(text = savedNetworkName, modifier = Modifier.padding(16.dp))
}

/** [ConfirmationDialog] under the name [show] for whether it is shown. */
@Composable
private fun ConfirmationDialog(
    show: Boolean,
    title: String?,
    message: String,
    dismissText: String?,
    onDismiss: () -> Unit,
    confirmText: String,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // The parameter name visible, which the private wrapper lacks, makes this call resolve to the
    // imported components.ConfirmationDialog instead of recursing into the wrapper.
    ConfirmationDialog(
        visible = show,
        title = title,
        message = message,
        dismissText = dismissText,
        onDismiss = onDismiss,
        confirmText = confirmText,
        onConfirm = onConfirm,
        onDismissRequest = onDismissRequest,
    )
}

/** The message host of the new reminder screen, drawn as its snackbar. */
@Composable
private fun MessageHostAction(messageHost: MessageHost) {
    // Only the host state is handed over; messages are posted to it through messageHost.show in
    // handleReminderEvents.
    SnackbarHost(messageHost.hostState)
}

/**
 * Handles the store's events for the new reminder screen until it leaves: once the reminder is
 * updated, its message (where it has one) is shown and the screen closes.
 */
private suspend fun handleReminderEvents(
    viewModel: ActionViewModel,
    events: Flow<Any>,
    messageHost: MessageHost,
    labelResolver: LabelResolver,
    navController: NavController,
) {
    // collect keeps running while the flow is active. Events that are not a
    // RoutineReminderActionsSideEffects with REMINDER_UPDATE_DONE are ignored.
    events.collect { event ->
        if (event is RoutineReminderActionsSideEffects && event.type == ReminderAction.REMINDER_UPDATE_DONE) {
            // When messageKey is null no message is shown, but the screen still pops back.
            event.messageKey?.let { messageHost.show(labelResolver.getString(it)) }
            navController.popBackStack()
        }
    }
}

/**
 * The new reminder screen's body: the product choice and the suggestions of the chosen product
 * ([selectedIndex]); picking a suggestion or going back leaves the screen.
 */
@Composable
private fun ReminderNewContent(
    reminderActions: RoutineReminderActionsState,
    labelResolver: LabelResolver,
    selectedIndex: MutableIntState,
    viewModel: ActionViewModel,
) {
    // An empty suggestion list draws nothing, which also keeps SuggestionPager from indexing into
    // an empty list.
    if (reminderActions.reminderSuggestions.isEmpty()) return
    Column(modifier = Modifier.fillMaxWidth()) {
        SuggestionsSection(
            state = reminderActions,
            labelResolver = labelResolver,
            selectedIndex = selectedIndex.intValue,
            onSelect = { selectedIndex.intValue = it },
            onBack = {},
            onDone = {},
        )
    }
}
