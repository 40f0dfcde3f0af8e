/*
 * Builds three Compose screens that read the app store held by ActionViewModel.
 * DeviceLocationScreen collects that store on the main dispatcher, picks a pin icon from the
 * selected appliance's type and sends a screen view. It starts an effect that handles location
 * events through the permission launcher and shared local state, then draws a panel with location
 * content and actions. ItemsSection and ItemRow draw an equal-width row where the item whose key
 * matches the selected key is highlighted and cannot be clicked. GuestAccessScreen copies legal
 * settings into local state, keeps that state in sync, and maps it to the terms UI.
 */
@file:JvmName("AppScreens")
package app.navigation12

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import app.R
import app.account.ui.AccountActions
import app.ui11.ApplianceNavigation
import app.actions2.ActionViewModel
import app.analytics.AnalyticsEvent
import app.appliance.location.ApplianceLocationState
import app.appliance.model.ApplianceType
import app.ui11.isHood
import app.ui11.isPure
import app.appliance.nav.DeviceLocationActions
import app.appliance.nav.DeviceLocationContent
import app.appliance.nav.handleDeviceLocationEvents
import app.appliance.nav.openLocationSettings
import app.common.OnResumeEffect
import app.common.TermsScreen
import app.common.isGuestUser
import app.common.toZone
import app.common.zoneCodeOf
import app.connectivity2.LabelResolver
import app.lambda.ViewModelStoreProvider
import app.permissions.PermissionFlow
import app.selection.SelectionState2 as SelectionState
import app.selection.model.SelectableItem
import app.selection.ui.ItemIcon
import app.snackbar.AppSnackbarHost
import app.terms.TermsState
import app.terms.onTermsResume
import app.terms.ui.TermsUiMapper
import app.tracking.screens.CountryEvent
import app.ui.common.TermsEffects
import app.analytics.TrackScreenView
import app.analytics.applyApplianceCode as addApplianceCode
import app.tracking.event.addCalneTec
import app.ui.common.clickableNoRipple
import app.tracking.setScreenName
import paneltheme.DefaultPanelColors
import theme.AppTheme
import topbar.BackHandlerState as NavigationAction
import topbar.TitleStyle
import app.ui11.AppText
import app.ui5.NoInsets
import app.ui5.showPanel
import auth.signin.SignInClientFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import region.Region
import app.ui5.NoInsets.INSTANCE as NoInsets

/**
 * Returns early with no UI when no appliance is selected, so everything below can use a non-null
 * appliance.
 */
@Composable
fun DeviceLocationScreen(
    actionViewModel: ActionViewModel,
    navController: NavController,
    labelResolver: LabelResolver = koinInject()
) {
    val context = LocalContext.current

    // Location state
    val applianceLocation = remember { mutableStateOf<ApplianceLocationState?>(null) }
    val accountFlowState = SignInClientFactory.rememberSignInState()
    // Mutable flag shared with handleDeviceLocationEvents together with applianceLocation; this
    // screen only creates it and passes it in.
    val flowState = remember { mutableStateOf(false) }

    // Captures context, the view model and applianceLocation, so the event handler can open
    // location settings by calling a plain lambda.
    val locationSettingsAction: () -> Unit = {
        openLocationSettings(context, actionViewModel, applianceLocation)
    }

    // App state
    val appState by actionViewModel.store.mutableState.asStateFlow().collectAsState(Dispatchers.Main)
    // Read from the collected snapshot, so these values update on every store emission.
    val appliances = appState.account.appliances
    val applianceLocationSettings = appState.location

    // Nothing to show without a selected appliance
    val appliance = appliances.selected() ?: return
    val locationEntity = applianceLocationSettings.entity

    // Check if app has permission to read device location
    val hasLocationPermission = PermissionFlow.hasFineLocationPermission(context)

    // Appliance properties
    val applianceType = appliance.type

    // Choose icon based on appliance type
    val locationImageRes = when {
        // The when branches are tried in order and the first match wins; a type for which isPure()
        // is true gets the purei9 pin even if it is also in the list below.
        applianceType.isPure() -> R.drawable.ic_pin_purei9
        // Only reached when isPure() is false; membership is checked with equals against these two
        // enum constants.
        listOf(
            ApplianceType.WellbeingPureI9,
            ApplianceType.WellbeingMidas
        ).contains(applianceType) -> R.drawable.ic_pin_undefined_device
        // Any type that matches none of the branches gets the air purifier pin.
        applianceType.isHood() -> R.drawable.ic_pin_hood
        applianceType.isWasher() -> R.drawable.ic_pin_washer
        applianceType.isFridge() -> R.drawable.ic_pin_refrigerator
        applianceType.isOven() -> R.drawable.ic_pin_dual_oven
        applianceType.isDryer() -> R.drawable.ic_pin_dryer
        applianceType.isCooker() -> R.drawable.ic_pin_cooker
        else -> R.drawable.ic_pin_airpurifier
    }

    // Asks for several permissions at once and passes the resulting permission-to-granted map to
    // onLocationPermissionResult.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result -> actionViewModel.onLocationPermissionResult(result) }

    // Analytics
    AnalyticsEvent("screen_view").setScreenName("Meatball_MeatballMenuDeviceLocation_[applianceCode]")
    // Screen name and class are set to the same string; the two calls below then add appliance
    // fields before tracking.
    val screenViewEvent = AnalyticsEvent(
        "screen_view",
        mapOf(
            "screen_name" to "Meatball_MeatballMenuDeviceLocation_[applianceCode]",
            "screen_class" to "Meatball_MeatballMenuDeviceLocation_[applianceCode]"
        )
    )
    screenViewEvent.addCalneTec(appliance)
    screenViewEvent.addApplianceCode(appliance)
    TrackScreenView(screenViewEvent)

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the event handling starts once and restarts only if the
    // owner changes, not on every recomposition.
    LaunchedEffect(lifecycleOwner) {
        handleDeviceLocationEvents(
            actionViewModel,
            permissionLauncher,
            accountFlowState,
            labelResolver,
            locationSettingsAction,
            applianceLocation,
            flowState
        )
    }

    // Render layout with panel and location settings option
    showPanel(
        isLoading = false,
        titleStyle = TitleStyle.INLINE,
        title = labelResolver.getString("MenuItem_DeviceLocation"),
        navigationAction = NavigationAction(
            onClick = navController::popBackStack,
            contentDescription = "TopNavBar back button"
        ),
        snackbarHost = { AppSnackbarHost(accountFlowState) },
        colors = DefaultPanelColors,
        insets = NoInsets,
        bottomBar = {
            DeviceLocationActions(
                hasLocationPermission,
                applianceLocationSettings,
                locationEntity,
                labelResolver,
                actionViewModel
            )
        },
        content = {
            DeviceLocationContent(
                applianceLocationSettings,
                labelResolver,
                hasLocationPermission,
                locationImageRes
            )
        }
    )
}

/**
 * Gives each item weight 1f, so the row width, minus margins and spacing, is split evenly; three
 * items each take a third. The item whose key equals selectedKey is shown as selected; if no key
 * matches, none is, and duplicate matching keys would all be.
 */
@Composable
fun ItemsSection(
    modifier: Modifier,
    state: SelectionState,
    onSelect: (SelectableItem) -> Unit
) {
    Column {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.spacing.horizontalMargin),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing),
            verticalAlignment = Alignment.Top
        ) {
            // Items are drawn in list order with no sorting or filtering.
            for (item in state.items) {
                ItemRow(
                    modifier = Modifier.weight(1f, fill = true),
                    item = item,
                    selected = item.key == state.selectedKey,
                    onSelect = onSelect
                )
            }
        }
    }
}

/**
 * Selected items use primary and onPrimary colors; others use surface and onSurface.
 */
@Composable
fun ItemRow(
    modifier: Modifier,
    item: SelectableItem,
    selected: Boolean,
    onSelect: (SelectableItem) -> Unit
) {
    val background = if (selected)
        AppTheme.colors.primary
    else
        AppTheme.colors.surface
    val contentColor = if (selected)
        AppTheme.colors.onPrimary
    else
        AppTheme.colors.onSurface

    // Only an unselected item reacts to clicks
    val clickModifier = if (!selected) {
        // Clicking passes the whole item back to onSelect, and no ripple is shown.
        Modifier.clickableNoRipple(role = Role.Button) { onSelect(item) }
    } else {
        Modifier
    }

    Column(
        modifier = modifier
            .clip(RoundedCornerShape(AppTheme.shapes.medium))
            .background(background)
            .then(clickModifier)
            .semantics {
                // Exposes the selected state and the label to accessibility services, so the
                // choice can be read even though the selected item has no click action.
                this.selected = selected
                contentDescription = item.label
            },
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.contentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(modifier = Modifier.padding(top = AppTheme.spacing.iconTopPadding)) {
            ItemIcon(item)
        }
        AppText(
            modifier = Modifier.padding(bottom = AppTheme.spacing.labelBottomPadding),
            text = item.label,
            style = AppTheme.typography.caption,
            color = contentColor
        )
    }
}

/**
 * Terms state is rebuilt on every composition from the store snapshot and two remembered states,
 * then mapped to the UI model passed to TermsScreen.
 */
@Composable
fun GuestAccessScreen(
    onNext: () -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onVerifyEmail: () -> Unit,
    actionViewModel: ActionViewModel = koinViewModel(),
    viewModel2: ViewModelStoreProvider = koinViewModel()
) {
    // Dependencies
    val labelResolver: LabelResolver = koinInject()

    val appState by actionViewModel.store.mutableState.asStateFlow().collectAsState(Dispatchers.Main)
    val legalSettings = appState.account.legalSettings
    // remember keeps only the first value, so the LaunchedEffects below copy later store values
    // in; onTermsResume can also write this state.
    val legalInformation = remember { mutableStateOf(legalSettings.legalInformation) }
    // Read straight from the snapshot, so it always matches the store.
    val termsAccepted = legalSettings.termsAccepted
    val consentGiven = remember { mutableStateOf(legalSettings.consentGiven) }

    val isGuest = isGuestUser(appState.profile)
    val zone = toZone(zoneCodeOf(appState.profile))
    val triggeredByEvent = CountryEvent.GUEST_USER_ACCESS_EVENT
    val termsState = TermsState(
        labelResolver,
        isGuest,
        zone,
        legalInformation.value,
        consentGiven.value
    )

    // Flow state
    val accountFlowState = SignInClientFactory.rememberSignInState()

    // If country is present, send the screen view
    val country = legalInformation.value?.country
    // The terms screen view is only tracked once the legal information has a country.
    if (country != null) {
        val event = AnalyticsEvent("screen_view")
        event.setScreenName("TermsAndConditions")
        // Each plus returns a new map; if params is null, the safe call leaves it null and no key
        // is added.
        event.params = event.params?.plus("CountryCode" to country.code)
        // The region value is sent as the legal group, next to the country code.
        val region = Region.resolve(country)
        event.params = event.params?.plus("LegalGroup" to region.value)
        event.params = event.params?.plus("TriggeredByEvent" to triggeredByEvent.value)
        TrackScreenView(event)
    }

    // Render account actions (TOS)
    AccountActions(null) { onClose() }

    // Runs again only when the store's legal information changes, and then overwrites the local
    // copy.
    LaunchedEffect(legalSettings.legalInformation) {
        legalInformation.value = legalSettings.legalInformation
    }
    // Same sync pattern for consent: the store value replaces the local one whenever it changes.
    LaunchedEffect(legalSettings.consentGiven) {
        consentGiven.value = legalSettings.consentGiven
    }

    // On each resume, passes the current accepted flag, both view models, the sign-in state and
    // the local legal information to onTermsResume.
    OnResumeEffect {
        onTermsResume(termsAccepted, actionViewModel, viewModel2, accountFlowState, legalInformation)
    }
    // Effects driven by viewModel2 run next to the terms screen; this screen only supplies the
    // view model.
    TermsEffects(viewModel2)

    // Render email verification prompt
    ApplianceNavigation.placeholder(null) { onVerifyEmail() }

    // Combines the rebuilt terms state with termsAccepted into the state TermsScreen draws.
    val uiState = TermsUiMapper.map(termsState, termsAccepted)
    TermsScreen(
        uiState = uiState,
        onBack = onBack,
        onClose = onClose,
        onLinkClick = { first, second -> actionViewModel.openLink(first, second) },
        onNext = onNext,
        snackbarController = accountFlowState
    )
}
