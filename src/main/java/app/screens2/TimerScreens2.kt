/*
 * Builds the Compose screens for an appliance timer sheet, a recalibrate screen and a country
 * picker, plus a helper that picks ViewModel creation extras. TimerSheetContent reads the timer's
 * on and off targets and shows either a list of timer options or a card for a timer already set.
 * Each screen fills a FullPanel with an appliance composable and a settings composable. Resolvers,
 * presenters and view models come from Koin through koinInject, koinViewModel or GlobalContext.
 * Click handlers are wrapped in remember keyed on their inputs, so the same handler object is
 * reused until one of those inputs changes.
 */
package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import app.account.ComposeScreenLambda2 as ComposeScreenLambda
import app.navigation.ActionDispatcher2
import app.actions2.ActionViewModel
import app.api.Keys
import app.billing.CheckoutAddressViewModel
import app.billing.ui.CountryOptions
import app.billing.ui.CountryScreenBackAction
import app.billing.ui.CountryScreenDismissAction
import app.billing.ui.CountryScreenEffect
import app.billing.ui.CountrySelectAction
import app.button.ButtonStyle
import app.capabilities2.WellbeingAc
import app.text.StringComposables
import app.compose.labelString
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import app.delivery.fieldvalue.BillingCountrySelectorScreenState
import app.delivery.selector.CountrySelectorStateFactory
import app.display.mode.HighPowerMode
import app.galririx.AcStatusPresenter
import app.ui11.ApplianceScreens
import app.ui11.EmptyCardComposables
import app.handlers.SettingsScreenLambda
import app.handlers.TimerActionClick
import app.navigation.ScreenContent
import app.navigation.ScreenContentLambda
import app.settings.items.RecalibrateActions
import app.settings.items.RecalibrateContentLambda
import app.sheet.SizeFraction
import app.snackbar.SnackbarHostContent
import app.snackbar.rememberSnackbarController
import wellbeing.RunState2 as RequestModel
import app.state.TimerSetting as TimerModel
import app.galririx.isOn
import app.ui.navigation.backNavigation
import topbar.BackHandlerState as TopBarNavigation
import topbar.TopBarType
import app.ui10.CheckoutContent
import app.ui5.FullPanel
import kotlinx.coroutines.flow.asStateFlow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import app.display.mode.HighPowerMode.INSTANCE as HighPowerMode

@Composable
fun TimerSheetContent(
    currentUiState: WellbeingAc,
    onNavBack: () -> Unit,
    setSheetState: (WellbeingAc) -> Unit
) {

    val timerState = currentUiState.timer

    val targetOff = timerState.targetOff
    val targetOn = timerState.targetOn
    // Null and 0L both count as no target. For example, targetOff = 0L with targetOn = null shows
    // the option list, while targetOff = 5L shows TimerCard.
    val isOffEmpty = targetOff == null || targetOff == 0L
    val isOnEmpty = targetOn == null || targetOn == 0L

    // Without a running timer the list of timer options is shown
    if (isOffEmpty && isOnEmpty) {
        TimerListCard(
            applianceId = currentUiState.applianceId,
            applianceName = currentUiState.applianceName,
            power = currentUiState.power,
            timer = timerState,
            timerOptions = currentUiState.timerOptions,
            onNavBack = onNavBack,
            setSheetState = setSheetState
        )
    } else {
        // Reached when at least one target is non-null and non-zero. TimerCard gets no
        // timerOptions because only the list view offers a choice.
        TimerCard(
            applianceId = currentUiState.applianceId,
            applianceName = currentUiState.applianceName,
            power = currentUiState.power,
            timer = timerState,
            onNavBack = onNavBack,
            setSheetState = setSheetState
        )
    }
}

/**
 * Shows a half-height panel for a timer that is already set. The subheader key follows the power
 * state: a powered-on appliance gets "Timer_TurnOffIn_Set" and an off one gets
 * "Timer_TurnOnIn_Set".
 */
@Composable
fun TimerCard(
    applianceId: String,
    applianceName: String,
    power: RequestModel,
    timer: TimerModel,
    onNavBack: () -> Unit,
    setSheetState: (WellbeingAc) -> Unit
) {
    val labelResolver: LabelResolver = koinInject()
    val state = timer
    val isOn = power.isOn()
    val subHeaderLabel = if (isOn) {
        Keys.keyOf("Timer_TurnOffIn_Set")
    } else {
        Keys.keyOf("Timer_TurnOnIn_Set")
    }

    // The height is SizeFraction.HALF.value() times screenHeightDp, converted to dp. With a
    // fraction of 0.5 and an 800 dp screen, the panel would be 400 dp tall.
    FullPanel(
        modifier = Modifier.height((SizeFraction.HALF.value() *
                LocalConfiguration.current.screenHeightDp).dp),
        screenMode = HighPowerMode,

        topBarType = TopBarType.CENTRED,
        headerTitle = StringComposables.resolve(labelResolver, "Timer_Header"),
        onBackNavClicked = TopBarNavigation(onNavBack),

        applianceComposable = ScreenContent(
            applianceId, timer, setSheetState
        ),
        settingsComposable = ScreenContentLambda(
            labelResolver, subHeaderLabel, applianceName, state
        ),
    )
}

/**
 * Builds the recalibrate panel. The dialog flag, snackbar controller and coroutine scope are
 * created here and handed to the content lambda, so it can show a dialog or snackbar from its own
 * coroutines.
 */
@Composable
fun RecalibrateScreen(
    applianceId: String,
    actionViewModel: ActionViewModel,
    navController: NavController
) {
    // Built directly rather than through Koin and not remembered, so each recomposition creates a
    // new instance.
    val labelResolver = LabelResolver()
    val isDialogVisible = remember { mutableStateOf(false) }
    val snackbarController = rememberSnackbarController()
    val scope = rememberCoroutineScope()
    val title = labelString("Recalibrate_Title")
    // Keyed on navController, so the same pop-back lambda is kept until the controller changes.
    val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }

    FullPanel(
        headerTitle = title,
        onBackNavClicked = backNavigation(onClick = onBack),
        snackbarHost = SnackbarHostContent(snackbarController),
        screenMode = HighPowerMode,

        applianceComposable = RecalibrateContentLambda(
            labelResolver, actionViewModel, applianceId, scope, snackbarController, isDialogVisible
        ),
        settingsComposable = RecalibrateActions(labelResolver),
    )
}

/**
 * Shows the timer options when no timer is set. Unlike TimerCard, it uses the subheader keys
 * without the "_Set" suffix.
 */
@Composable
fun TimerListCard(
    applianceId: String,
    applianceName: String,
    power: RequestModel,
    timer: TimerModel,
    timerOptions: List<String>,
    onNavBack: () -> Unit,
    setSheetState: (WellbeingAc) -> Unit
) {
    val labelResolver: LabelResolver = koinInject()
    val featureToggleManager: FeatureToggleManager = koinInject()
    val isOn = power.isOn()
    val subHeaderLabel = if (isOn) {
        Keys.keyOf("Timer_TurnOffIn")
    } else {
        Keys.keyOf("Timer_TurnOnIn")
    }

    // Starts at the first option, or null when the list is empty. Because remember has no key, a
    // later change to timerOptions does not reset the selection. One state object goes to both
    // lambdas, so a choice made in one is seen by the other.
    val timerOptionsState = remember { mutableStateOf(timerOptions.firstOrNull()) }
    // Read on every composition and passed to both panel composables, so they always get the same
    // flag value.
    val timerVisibilityToggle = featureToggleManager.getBooleanFeature(FeatureFlag.FLAG_AC_TIMER_VISIBILITY)

    FullPanel(
        screenMode = HighPowerMode,

        topBarType = TopBarType.CENTRED,
        headerTitle = StringComposables.resolve(labelResolver, "Timer_Header"),
        onBackNavClicked = TopBarNavigation(onNavBack),

        applianceComposable = ComposeScreenLambda(
            applianceId, timer, setSheetState, timerVisibilityToggle, timerOptionsState
        ),
        settingsComposable = SettingsScreenLambda(
            timerVisibilityToggle, power, labelResolver, applianceName, timerOptionsState, subHeaderLabel, timerOptions
        ),
    )
}

/**
 * Renders the timer status row. The value text comes from the presenter's display string for the
 * timer, and one click handler receives both the start and the cancel callbacks.
 */
@Composable
fun TimerStatusRow(
    modifier: Modifier,
    timer: TimerModel,
    displayError: Boolean,
    onShowStartTimer: () -> Unit,
    onShowCancelTimer: () -> Unit
) {
    val labelResolver: LabelResolver = koinInject()
    val presenter: AcStatusPresenter = koinInject()

    val title = labelResolver.getString2(Keys.keyOf("Timer_Header"))
    val buttonText = presenter.getTimerDisplayString(timer)

    // Rebuilt only when the timer or either callback changes. Otherwise recompositions reuse the
    // same dispatcher.
    val onClick = remember(timer, onShowStartTimer, onShowCancelTimer) {
        ActionDispatcher2(timer, onShowStartTimer, onShowCancelTimer)
    }

    ApplianceScreens.ApplianceEditorContent(
        modifier = modifier.fillMaxWidth(1f),
        leadingIcon = 2131165784,
        title = title,
        value = buttonText,
        displayError = displayError,
        onStartTimer = onClick
    )
}

/**
 * Start or cancel button for an appliance timer. Because enabled defaults to false, callers must
 * pass true explicitly to make the button clickable.
 */
@Composable
fun TimerActionButton(
    applianceId: String,
    isCancel: Boolean,
    time: Long,
    onResult: (Boolean) -> Unit,
    enabled: Boolean = false
) {
    val applianceViewModel: ActionViewModel = koinViewModel()
    val labelResolver: LabelResolver = koinInject()

    val buttonStyle = ButtonStyle.EMPHASIS

    // isCancel picks both the label here and the behaviour given to TimerActionClick, so the two
    // always match.
    val labelKey = if (isCancel) {
        Keys.keyOf("Cancel_Button")
    } else {
        Keys.keyOf("Start_Button")
    }
    val label = labelResolver.getString2(labelKey)

    // Every input is a key, so a new time or appliance creates a new handler and a click uses the
    // current values.
    val onClick = remember(isCancel, applianceViewModel, applianceId, time, onResult) {
        TimerActionClick(isCancel, applianceViewModel, applianceId, time, onResult)
    }

    EmptyCardComposables.Button(
        onClick = onClick,
        text = label,
        buttonStyle = buttonStyle,
        enabled = enabled,
    )
}

/**
 * Country picker for the checkout address form. It reads the action store, builds a display state
 * and wires back, dismiss and select handlers.
 */
@Composable
fun CountrySelectionScreen(
    onCountrySelected: (String) -> Unit,
    onBack: () -> Unit,
    actionViewModel: ActionViewModel = koinViewModel(),
    checkoutAddressViewModel: CheckoutAddressViewModel = koinViewModel()
) {

    // Collecting the store's state flow makes this screen recompose whenever the store emits a new
    // state.
    val state by actionViewModel.store.stateFlow.asStateFlow().collectAsState()

    val scope = rememberCoroutineScope()
    val focusManager: androidx.compose.ui.focus.FocusManager = androidx.compose.ui.platform.LocalFocusManager.current

    val screenEffect = remember(scope) { CountryScreenEffect(scope) }
    // SideEffect runs the remembered effect after every successful composition. It is rebuilt only
    // if the scope changes.
    SideEffect(screenEffect)

    val store = actionViewModel.store
    // The resolver is fetched directly from the global Koin context instead of through koinInject.
    val labelResolver: LabelResolver = GlobalContext.get().get()
    // The available countries and the filter come from store.currentState() at composition time,
    // while selectedCountry comes from the collected state. Recomposition is therefore triggered
    // only through the collected state.
    val displayState: BillingCountrySelectorScreenState = CountrySelectorStateFactory.create(
        CountryOptions(
            labelResolver,
            store.currentState().checkoutState.addressForm.availableCountries,
            store.currentState().checkoutState.preferences.countryFilter
        ),
        state.checkoutState.addressForm.selectedCountry
    )

    // The back and dismiss handlers both finish with onBack, and both receive the focus manager
    // and scope.
    val onBackClick = remember(scope, focusManager, onBack) {
        CountryScreenBackAction(scope, focusManager, onBack)
    }
    val onDismissClick = remember(scope, focusManager, onBack) {
        CountryScreenDismissAction(scope, focusManager, onBack)
    }
    // Keyed on the view model as well, so a different CheckoutAddressViewModel instance gets a
    // fresh handler.
    val onCountryClick = remember(onCountrySelected, scope, focusManager, checkoutAddressViewModel) {
        CountrySelectAction(scope, focusManager, onCountrySelected, checkoutAddressViewModel)
    }

    // The second argument is passed as null, and the three handlers follow in back, dismiss,
    // select order.
    CheckoutContent(displayState, null, onBackClick, onDismissClick, onCountryClick)
}

/**
 * Returns the owner's default creation extras when it supplies a default factory. Any other owner
 * gets CreationExtras.Empty.
 */
fun viewModelCreationExtras(viewModelStoreOwner: ViewModelStoreOwner): CreationExtras =
    if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
