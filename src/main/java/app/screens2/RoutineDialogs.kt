/*
 * Builds the Compose screens and panels of the routine flow: an action info panel, the
 * empty-dustbin settings screen for a cleaning robot, the add-action search screen, an action list
 * and the update password screen with its confirmation dialog. Most screens read the app state by
 * collecting the ActionViewModel's store flow, resolve their texts by key, and wrap their content
 * in RoutinePanelKt.FullPanel, whose top bar back action pops the NavController. On the update
 * password screen, one remembered boolean is shared by the body's button and the alert dialog, so
 * the dialog is composed only after that button sets it. lenientFormat is a standalone helper that
 * fills "%s" placeholders in a template and never throws on an argument's toString.
 */
package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.Keys
import app.buttonbar.ButtonBar
import cards.CardStyle as ButtonParams
import cards.CardDefaults
import cleaning.ApplianceWrapper as CleaningRobot
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.coroutine3.SearchScreen
import app.display.mode.HighPowerMode
import app.navigation.NavigationAction
import app.routines.RoutineState
import theme.AppTheme.AppThemeDefaults
import panelstyle.PanelType
import topbar.BackHandlerState as TopBarNavigation
import app.ui.cleaning.CleaningSettingsContent
import app.di.lambdas.EmptyCard
import app.ui5.NoInsets
import app.screens2.RoutinePanelKt as PanelKt
import app.analytics4.NumberedScreenSeven
import app.widgets.InfoPanel
import app.widgets.ScreenEffects
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.display.mode.HighPowerMode.INSTANCE as HighPowerMode
import app.ui5.NoInsets.INSTANCE as NoInsets
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import app.display.mode.LowPowerMode
import app.display.mode.PowerModeSetting
import app.ui11.routineReminderActionsState
import app.ui11.composeInline
import app.ui5.FullPanel as Ui5FullPanel
import androidx.compose.runtime.Composer
import app.ui5.DefaultInsets
import app.ui5.InsetsProvider
import topbar.TopBarType

object RoutineDialogs {
    @JvmStatic
    @Composable
    fun showActionInfoDialog(
        labelResolver: LabelResolver,
        actionViewModel: ActionViewModel
    ) {
        // The divider is composed before the info panel, so it sits above it in the primary
        // background colour.
        DividerKt.Divider(AppThemeDefaults.colors.backgroundPrimary)
        val strings = ResourceStrings.getString2(Keys.keyOf(key = "Action_Info_Title"))
        val bodyText = ResourceStrings.getString2(Keys.keyOf(key = "Action_Info_Body"))
        // Retry on the panel calls onRetry, which only starts a fresh request through
        // launchRequest.
        InfoPanel.Show(
            model = EmptyCard(title = strings, description =bodyText,
                onRetry =  { actionViewModel.onRetry()})
        )

    }

    @JvmStatic
    @Composable
    fun showEmptyDustbinScreen(
        actionViewModel: ActionViewModel,
        navController: NavController,
        routeId: String
    ) {
        // Collecting on Dispatchers.Main.immediate recomposes this screen each time the store
        // emits a new state.
        val appState by actionViewModel.store.state.asStateFlow().collectAsState(Dispatchers.Main.immediate)
        // Nothing is shown unless the appliance is a cleaning robot
        val robot = appState.home.appliances.find(routeId) as? CleaningRobot ?: return
        val labelResolver: LabelResolver = koinInject()
        val highPowerMode = HighPowerMode
        val string = labelResolver.createLabel(keyStart = "EmptyDustbin_Title")
        // The top bar's back action pops the back stack, and the content gets the appliance
        // already cast to a cleaning robot along with the same routeId.
        PanelKt.FullPanel(
            title = string,
            navigation =  TopBarNavigation(onClick = navController::popBackStack),
            displayMode = highPowerMode,
            content = {
                 CleaningSettingsContent(labelResolver, robot, actionViewModel,  routeId)
            }
        )

    }

    /**
     * [showEmptyDustbinScreen] in the order the route dispatchers call it from Java: the changed
     * flags first, the composer last.
     */
    @JvmStatic
    fun showEmptyDustbinScreen(
        changed: Int,
        actionViewModel: ActionViewModel,
        navController: NavController,
        routeId: String,
        composer: Composer,
    ) {
        // Hands the composer and changed flags to composeInline, which runs the composable
        // overload above with the same three arguments.
        composeInline(composer, changed) { showEmptyDustbinScreen(actionViewModel, navController, routeId) }
    }

    @JvmStatic
    @Composable
    fun showAddActionScreen(navController: NavController) {
        val labelResolver: LabelResolver = koinInject()
        val actionViewModel: ActionViewModel = koinViewModel()
        val appState by actionViewModel.store.state.asStateFlow().collectAsState()
        val routinesState = appState.routinesState
        val reminderActionsState = appState.routineReminderActionsState
        // Keyed on Unit, the load runs once when the screen enters composition, so recompositions
        // caused by new store states do not start another request.
        LaunchedScreenEffect { actionViewModel.loadActions() }
        val highPowerMode = HighPowerMode
        val string = labelResolver.createLabel(keyStart = "Routine_AddAction")
        // NoInsets leaves SearchScreen unpadded, and the back button carries a content description
        // for accessibility services.
        PanelKt.FullPanel(
            panelType = PanelType.INLINE,
            title = string,
            navigation =  TopBarNavigation(
                onClick = navController::popBackStack,
                contentDescription = "TopNavBar back button"
            ),
            displayMode = highPowerMode, insets = NoInsets,
            content = {
                SearchScreen(
                    routinesState,
                    labelResolver,
                    navController,
                    reminderActionsState,
                    actionViewModel
                )
            }
        )

    }


    @Composable
    fun showActionList(
        actionList: ArrayList<NavigationAction>,
        labelResolver: LabelResolver,
        routineState: RoutineState,
        onActionSelected: (NavigationAction) -> Unit
    ) {
        DividerKt.Divider(AppThemeDefaults.colors.backgroundSecondary)
        // The list is laid out inside a ButtonBar built from CardDefaults, and ActionListContent
        // renders nothing while the routine is unavailable.
        ButtonBar.Layout(
            style = ButtonParams(CardDefaults),
            content = {
                 ActionListContent(
                    actionList,
                    routineState,
                    labelResolver,
                    onActionSelected
                )
            }
        )

    }

    @JvmStatic
    @Composable
    fun showUpdatePasswordScreen(
        viewModel: ActionViewModel,
        navController: NavController,
        onSendLink: () -> Unit
    ) {
        val labelResolver: LabelResolver = LabelResolver()
        // remember keeps the flag across recompositions, and it starts false, so the dialog is
        // hidden until the body's button sets it.
        val showConfirmationDialog = remember { mutableStateOf(false) }
        val appState by viewModel.store.state.asStateFlow().collectAsState(Dispatchers.Main.immediate)
        val uiState = appState.home.user
        ScreenEffects.Apply(NumberedScreenSeven.defaults.screenStyle)
        val navigation = TopBarNavigation(onClick = { navController.popBackStack() })
        val strings = ResourceStrings.getString2(Keys.keyOf(key = "UpdatePassword_Header"))
        PanelKt.FullPanel(
            panelType = PanelType.INLINE,
            title = strings,
            navigation = navigation,
            content = {
                UpdatePasswordContent(labelResolver, uiState, showConfirmationDialog)
            }
        )

        // The dialog exists only while the flag is true: confirm clears the flag before calling
        // onSendLink, and dismiss and cancel only clear it.
        if (showConfirmationDialog.value) {
            AlertDialog.Show(
                showContent = showConfirmationDialog.value, title = ResourceStrings.getString2(
                    Keys.keyOf(
                        key = "Dialog_SignOut_Header"
                    )
                ),
                message = ResourceStrings.getString2(
                    Keys.keyOf(
                        key = "Dialog_ForgotPassword_Body"
                    )
                ),
                confirmButtonText= ResourceStrings.getString2(
                    Keys.keyOf(
                        key = "SignOut_Button"
                    )
                ),
                dismissButtonText =ResourceStrings.getString2(Keys.keyOf(key = "Cancel_Button")),
                onDismiss = { showConfirmationDialog.value = false },
                onConfirm = {
                    showConfirmationDialog.value = false
                    onSendLink()
                },
                cancelButton = { showConfirmationDialog.value = false }
            )
        }

    }

    /**
     * Substitutes the arguments into each "%s" in turn and appends any surplus in brackets; for
     * example, template "%s-%s" with 1, 2, 3 gives "1-2 [3]", and "%s and %s" with one argument
     * "x" gives "x and %s".
     */
    fun lenientFormat(template: String, vararg args: Any?): String {
        // Every argument is converted before any formatting: null becomes "null", and a toString
        // that throws is logged at WARNING and replaced by "<class@identityHash threw
        // exceptionClass>", so formatting itself never fails on an argument.
        val strings = Array<String?>(args.size) {
            val arg = args[it]
            if (arg == null) {
                "null"
            } else {
                try {
                    arg.toString()
                } catch (e: Exception) {
                    val objectToString =
                        arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                    Logger.getLogger("com.google.common.base.Strings")
                        .logp(
                            Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for $objectToString", e
                        )
                    "<" + objectToString + " threw " + e.javaClass.name + ">"
                }
            }
        }
        // The capacity is only a size hint: the template length plus 16 characters per argument.
        val builder = StringBuilder(template.length + (strings.size * 16))
        var templateStart = 0
        var i = 0
        while (i < strings.size) {
            // The search runs over the template, not the builder, so a "%s" inside an already
            // substituted argument is never replaced.
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(strings[i])
            templateStart = placeholderStart + "%s".length
            ++i
        }
        // Appends the rest of the template after the last used placeholder, including any "%s"
        // left over when there are fewer arguments than placeholders.
        builder.append(template, templateStart, template.length)
// if we run out of placeholders, append the extra args in square braces
        if (i < strings.size) {
            builder.append(" [")
            builder.append(strings[i++])
            while (i < strings.size) {
                builder.append(", ")
                builder.append(strings[i++])
            }
            builder.append(']')
        }
        return builder.toString()
    }
}

/** The full panels of the routine dialogs: a top bar of [panelType] with [title] and the back [navigation]. */
internal object RoutinePanelKt {
    /**
     * [app.ui5.FullPanel] under the names the routine dialogs give: [title] in a top bar of
     * [panelType] with the back [navigation], on the background of [displayMode], padded by
     * [insets], around [content].
     */
    @Composable
    fun FullPanel(
        panelType: TopBarType = TopBarType.INLINE,
        title: String?,
        navigation: TopBarNavigation?,
        displayMode: PowerModeSetting = LowPowerMode.INSTANCE,
        insets: InsetsProvider = DefaultInsets.INSTANCE,
        content: @Composable () -> Unit,
    ) {
        // Passes navigation on as the back handler state and displayMode as the power mode;
        // callers that omit them get an inline top bar, LowPowerMode and DefaultInsets.
        Ui5FullPanel(
            topBarType = panelType,
            title = title,
            backHandlerState = navigation,
            powerMode = displayMode,
            insets = insets,
            content = content,
        )
    }
}

/** A thin horizontal rule in [color]. */
@Composable
private fun DividerKt.Divider(color: Color) {
    HorizontalDivider(color = color)
}

/** The text of the label key [keyStart]. */
private fun LabelResolver.createLabel(keyStart: String): String = getString(Keys.keyOf(keyStart))

/** Asks the store to load the data again (the same as a fresh request). */
private fun ActionViewModel.onRetry() = launchRequest()

/** Asks the store to load the actions a routine can take. */
private fun ActionViewModel.loadActions() = launchRequest()

/** Runs [block] once when the screen enters composition, not on recomposition. */
@Composable
private fun LaunchedScreenEffect(block: suspend () -> Unit) {
    // Because the key never changes, the block is not restarted on recomposition and is cancelled
    // when the screen leaves composition.
    LaunchedEffect(Unit) { block() }
}

/**
 * The actions a routine may take, one row each, labelled by the action's name; tapping a row
 * hands the action to [onActionSelected]. Nothing is listed while the routine is unavailable.
 */
@Composable
private fun ActionListContent(
    actionList: ArrayList<NavigationAction>,
    routineState: RoutineState,
    labelResolver: LabelResolver,
    onActionSelected: (NavigationAction) -> Unit,
) {
    if (!routineState.isAvailable) return
    Column(modifier = Modifier.fillMaxWidth()) {
        // One TextButton per entry in list order, labelled with the action's toString; a duplicate
        // entry gives a second row that hands over its own element.
        actionList.forEach { action ->
            TextButton(onClick = { onActionSelected(action) }) { Text(action.toString()) }
        }
    }
}

/**
 * The update password screen's body: the explanation and the button that opens the
 * confirmation dialog ([showConfirmationDialog]) before the reset link is sent.
 */
@Composable
private fun UpdatePasswordContent(
    labelResolver: LabelResolver,
    uiState: HomeUser,
    showConfirmationDialog: MutableState<Boolean>,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(labelResolver.createLabel(keyStart = "UpdatePassword_Body"))
        // Setting the shared flag is what makes showUpdatePasswordScreen compose the confirmation
        // dialog on its next recomposition.
        TextButton(onClick = { showConfirmationDialog.value = true }) {
            Text(labelResolver.createLabel(keyStart = "UpdatePassword_Button"))
        }
    }
}

/**
 * [AlertDialog.show] under the names the update password screen gives: [cancelButton] runs when
 * the dialog is dismissed from outside.
 */
@Composable
private fun AlertDialog.Show(
    showContent: Boolean,
    title: String,
    message: String,
    confirmButtonText: String,
    dismissButtonText: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    cancelButton: () -> Unit,
) {
    // Passes the arguments in the order show takes them: the dismiss text and onDismiss come
    // before the confirm text and onConfirm, and cancelButton comes last.
    show(showContent, title, message, dismissButtonText, onDismiss, confirmButtonText, onConfirm, cancelButton)
}
