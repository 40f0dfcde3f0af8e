package app.ui11

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.appliance.viewmodel.BaseEventViewModel
import app.snackbar.SnackbarController
import app.snackbar.SnackbarMessage
import app.ui5.InsetsProvider
import elevation.PanelElevation
import screenconfig.SheetKind
import topbar.ActionHandler
import topbar.BackHandlerState
import topbar.TopBarType
import topnav.ActionKind
import topnav.NavigationKind
import ui.DialogSize

// The screens with a top navigation bar (ScreenWithTopNavBar and TopNavBarScaffold in
// MapScreens.kt): their state, and what they call on their view model and draw with.

/** How a screen with a top navigation bar is laid out. */
data class TopNavScreenConfig(
    val showSnackbar: Boolean = false,
    val showDivider: Boolean = false,
    val sheetKind: SheetKind = SheetKind.FULL_SCREEN,
    val hasBottomButtons: Boolean = false,
)

/** The top navigation bar: its [style] (size), its left and right buttons and its [title]. */
data class TopNavBarConfig(
    val style: DialogSize? = null,
    val leftButton: NavigationKind = NavigationKind.BACK,
    val rightButton: ActionKind = ActionKind.NONE,
    val title: String? = null,
)

/** An alert the screen shows over its content. */
data class TopNavAlert(
    val title: String,
    val message: String,
    val cancelText: String?,
    val confirmText: String,
)

/**
 * The state of a screen with a top navigation bar (screen.ScreenState's other
 * importers keep that type): its layout [config], its [topNavBar], the [alert] it shows (if any)
 * and the texts of its bottom buttons.
 */
data class TopNavScreenState(
    val config: TopNavScreenConfig = TopNavScreenConfig(),
    val topNavBar: TopNavBarConfig = TopNavBarConfig(),
    val alert: TopNavAlert? = null,
    val primaryButtonText: String? = null,
    val secondaryButtonText: String? = null,
) : screen.ScreenState

/** A button of a screen with a top navigation bar, as the screen's store receives its click. */
enum class TopNavButton { PRIMARY, SECONDARY, ALERT_CONFIRM, ALERT_CANCEL }

/** A click on [button] of the screen in [state] (null where the click does not name the state). */
data class TopNavButtonClicked(val button: TopNavButton, val state: TopNavScreenState? = null)

/** The left (back) button: the screen goes back. */
fun BaseEventViewModel.onLeftButtonClick() = sendDefaultEvent()

/** The right (close) button: the screen is left. */
fun BaseEventViewModel.onRightButtonClick() = sendDefaultEvent()

/** The primary bottom button of the screen in [state]: its click goes to the screen's store. */
fun BaseEventViewModel.onPrimaryButtonClick(state: TopNavScreenState) {
    eventHandler.sendEvent(TopNavButtonClicked(TopNavButton.PRIMARY, state))
}

/** The secondary bottom button: its click goes to the screen's store. */
fun BaseEventViewModel.onSecondaryButtonClick() {
    eventHandler.sendEvent(TopNavButtonClicked(TopNavButton.SECONDARY))
}

/** The alert's confirm button: its click goes to the screen's store. */
fun BaseEventViewModel.onAlertConfirmButtonClick() {
    eventHandler.sendEvent(TopNavButtonClicked(TopNavButton.ALERT_CONFIRM))
}

/** The alert's cancel button: its click goes to the screen's store. */
fun BaseEventViewModel.onAlertCancelButtonClick() {
    eventHandler.sendEvent(TopNavButtonClicked(TopNavButton.ALERT_CANCEL))
}

/** Shows each snackbar message sent to the screen's store with [controller] (none without one). */
suspend fun BaseEventViewModel.showSnackbarMessages(controller: SnackbarController?) {
    if (controller == null) return
    eventHandler.store.events.collect { event ->
        val message: Any = event
        if (message is SnackbarMessage) controller.show(message)
    }
}

/** Tells the view model when its screen comes in and goes out. */
@Composable
fun ViewModelEffects(viewModel: BaseEventViewModel) {
    DisposableEffect(viewModel) {
        viewModel.onScreenEnter()
        onDispose { viewModel.onScreenExit() }
    }
}

/** The snackbar host of [controller]; nothing without one. */
@Composable
fun AppSnackbarHost(controller: SnackbarController?) {
    if (controller != null) app.snackbar.AppSnackbarHost(controller)
}

/** The screen's bottom buttons: the primary one and, when the state names one, the secondary one. */
@Composable
fun BottomButtonBar(state: TopNavScreenState, onPrimary: () -> Unit, onSecondary: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Button(onClick = onPrimary, modifier = Modifier.fillMaxWidth()) { Text(state.primaryButtonText.orEmpty()) }
        state.secondaryButtonText?.let { text ->
            TextButton(onClick = onSecondary, modifier = Modifier.fillMaxWidth()) { Text(text) }
        }
    }
}

/** An alert over the screen: [onConfirmButtonClick] and [onDismissButtonClick] answer it. */
@Composable
fun AlertDialog(
    visible: Boolean,
    title: String,
    message: String,
    dismissButtonText: String?,
    onDismissButtonClick: () -> Unit,
    confirmButtonText: String,
    onConfirmButtonClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    components.ConfirmationDialog(
        visible = visible,
        title = title,
        message = message,
        dismissText = dismissButtonText,
        onDismiss = onDismissButtonClick,
        confirmText = confirmButtonText,
        onConfirm = onConfirmButtonClick,
        onDismissRequest = onDismissRequest,
    )
}

/**
 * The panel of a screen with a top navigation bar (app.ui5.FullPanel): the bar of [type] with
 * [title], the back action [navigationAction] (a BackHandlerState, else none; the system back then
 * calls [onBack]) and the [trailingAction]; a divider under the bar when [showDivider]; the
 * [header] and the [lazyContent] list as its content, the [bottomBar] below, standing at [elevation].
 */
@Composable
fun TopNavPanel(
    modifier: Modifier,
    showDivider: Boolean,
    type: TopBarType,
    title: String?,
    navigationAction: Any?,
    trailingAction: ActionHandler?,
    onBack: () -> Unit,
    snackbarHost: @Composable () -> Unit,
    elevation: PanelElevation,
    insets: InsetsProvider,
    bottomBar: (@Composable () -> Unit)?,
    header: (@Composable () -> Unit)?,
    lazyContent: (LazyListScope.() -> Unit)?,
) {
    val back = navigationAction as? BackHandlerState
    if (back == null) BackHandler { onBack() }
    Surface(modifier = modifier, tonalElevation = elevation.height) {
        app.ui5.FullPanel(
            topBarType = type,
            title = title,
            backHandlerState = back,
            actionHandler = trailingAction,
            snackbarHost = snackbarHost,
            insets = insets,
            bottomBar = bottomBar,
            content = {
                Column {
                    if (showDivider) HorizontalDivider()
                    header?.invoke()
                    LazyColumn { lazyContent?.invoke(this) }
                }
            },
        )
    }
}

/**
 * The provisioning call the appliance model of this setup needs its own of: the entry named as the
 * model; null for the models that take the default call.
 */
val app.setup2.SetupNetworkState.call: appliancecall.Call?
    get() = appliancecall.Call.entries.firstOrNull { it.name == model?.name }

/** The appliance a setup is for, by its [id] (empty while the setup has not identified it). */
data class SetupApplianceRef(val id: String)

/** The appliance this setup is for: the current provisioning appliance's id. */
val app.setup2.ApplianceState.appliance: SetupApplianceRef
    get() = SetupApplianceRef(appliances.current.appliance?.info?.applianceId.orEmpty())
