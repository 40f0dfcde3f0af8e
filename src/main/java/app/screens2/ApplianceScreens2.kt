/*
 * Builds the Compose screens for a wellbeing purifier. ApplianceContent derives the sheet's texts,
 * icons, cards and tooltip from the purifier state, and any non-null override field replaces the
 * derived value before it reaches SheetPanel. ExpandedViewScreen reads the store state and
 * resolves the purifier by code, going home if there is none. It then sends analytics once per
 * visit and lays out the full panel around a power toggle and the main content. ShowNotice
 * consumes a one-shot navigation flag from ApplianceDetailViewModel by navigating first and then
 * clearing the flag.
 */
@file:JvmName("ApplianceScreens2")
package app.screens2

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import app.R
import app.dalvolia.ApplianceDisplayOverrides
import app.dalvolia.MeatballMenuConfig
import app.alexa.AlexaAccountKey
import app.analytics.AnalyticsEvent
import app.analytics.TrackScreenView
import app.api.Keys
import app.dispatch6.ApplianceHeroBarItem
import app.melroza.MelroZaText
import app.appliance.nav.StatusIconStyle
import app.appliance14.ApplianceDetailViewModel
import app.cards.ContentCardBuilder
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.connectivity2.getString
import app.screens2.SettingsScreens3 as KoinHolder
import app.actions2.ActionViewModel as ApplianceActionHandler
import app.layout.DynIsometric
import app.layout.FixedThresholdBrentOptimizer
import app.menu.DeviceMenuState
import app.menu.rememberDeviceMenuViewModel
import app.telemetry.Application
import topbar.ActionHandler as TopBarAction
import app.topbar.TopBarMenuAction
import app.topbar.TopBarTitleStyle
import app.ui5.FullLayoutPanelDefaults
import app.ui5.FullLayoutPanel
import app.ui5.SheetPanel
import app.ui5.buildFavoriteEmptyState
import app.ui5.hasItems
import app.ui5.valueFor
import wellbeing.EnableState
import wellbeing.SensorType
import wellbeing.WellbeingPurifier
import wellbeing.altTextKey

/**
 * Renders the appliance sheet for [purifier]. Every value present in [overridesState] replaces the
 * one derived from the appliance state.
 */
@Composable
internal fun ApplianceContent(
    onActionClick: ApplianceActionHandler,
    languageService: LabelResolver,
    purifier: WellbeingPurifier,
    overridesState: ApplianceDisplayOverrides?,
    onApplianceNameVisibility: (Boolean) -> Unit,
    onOpenFaq: () -> Unit,
) {
    val connectionState = purifier.connectionState
    // While onboarding is pending, both the empty state and the error flag below are suppressed.
    val isReconnecting = connectionState.isOnboardingPending()

    // No empty state is built while onboarding is still pending.
    val isActuallyError = if (isReconnecting) null else buildFavoriteEmptyState(purifier.state)
    // For example, if purifier.hasErrors is true but onboarding is pending, this is false, so the
    // icon stays Normal unless an override says otherwise.
    val hasErrors = purifier.hasErrors && !isReconnecting
    val wifiSignalStrength = WifiSignalStrength(purifier.connectivity, purifier.signalStrength)

    // With no calneTec the product line renders as an empty string.
    val primaryText = purifier.calneTec?.productName ?: ""

    val pm25Info = purifier.sensorValues.valueFor(SensorType.PM2_5)
    val deviceType = purifier.deviceType
    val sensorState = purifier.sensorState
    // pm25Info is null when no PM2.5 sensor value exists, so a null status is passed on in that
    // case.
    val aqiLightKey = MelroZaText.getAqiLightKey(deviceType, pm25Info?.status, sensorState, purifier.lightMode, purifier.connectivity)

    // An override description wins; otherwise the text is chosen from the error flag, the empty
    // state, the sensor and connection states and the purifier's PM2.5 status text.
    val pm25Description = overridesState?.description ?: MelroZaText.getStatusText(hasErrors, isActuallyError, sensorState, connectionState, purifier.pm25StatusText)
    // Override card items replace the built list entirely rather than merging with it.
    val cardItems = overridesState?.cardItems ?: ContentCardBuilder.build(purifier, isActuallyError, false)

    val wifiImageRes = MelroZaText.getWifiIconRes(wifiSignalStrength)
    // The badge is looked up separately from the main wifi icon and may be null.
    val wifiBadgeRes = MelroZaText.getWifiIconResOrNull(purifier.signalStrength)
    val statusTooltipText = getString(purifier.signalStrength.altTextKey())
    val origin = ApplianceHeroBarItem(wifiImageRes, badgeIconRes = wifiBadgeRes, contentDescription = statusTooltipText)
    // With no filter status, the filter item shows an empty label.
    val filterUsageText = purifier.filterStatus?.label ?: ""
    val particleBarDescription = getString(Keys.textKey("Alttext_ParticleFilter_Icon"))
    // The hero bar keeps this order: wifi item first, then the filter item.
    val statusBarItems = listOf(
        origin,
        ApplianceHeroBarItem(R.drawable.filter_info, filterUsageText, contentDescription = particleBarDescription)
    )

    // Each of these three values falls back in turn, from override to empty state to default; with
    // no override and no empty state, showStatusText is false.
    val isError = overridesState?.isStatusIconProblem ?: hasErrors
    val showStatusText = overridesState?.showStatusTooltip ?: isActuallyError?.showTooltip ?: false
    val tooltipText = overridesState?.tooltipText ?: getString(isActuallyError?.tooltipKey)
    // Keyed on its four inputs, the dispatcher is rebuilt only when one of them changes, so
    // SheetPanel gets the same instance across other recompositions.
    val dispatcher = remember(overridesState, isActuallyError, onActionClick, onOpenFaq) {
        ActionDispatcher(overridesState, isActuallyError, onActionClick, onOpenFaq)
    }

    SheetPanel(
        applianceName = purifier.name,
        onApplianceNameVisibility = onApplianceNameVisibility,
        pm25Description = pm25Description,
        statusStyle = if (isError) StatusIconStyle.Error else StatusIconStyle.Normal,
        primaryText = primaryText,
        aqiLightKey = aqiLightKey,
        items = cardItems,
        showStatusTooltip = showStatusText,
        statusTooltipText = tooltipText,
        tooltipData = dispatcher,
        statusBarItems = statusBarItems,
    )
}

/**
 * Expanded view of a single purifier. Navigates to "home" when [applianceCode] does not resolve to a
 * purifier.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
internal fun ExpandedViewScreen(
    onActionClick: ApplianceActionHandler,
    navController: NavHostController,
    applianceCode: String,
    meatballMenu: MeatballMenuConfig,
    onMeatballMenuClick: () -> Unit,
    onOpenSensorValueClick: (SensorType) -> Unit,
) {
    val languageService = LabelResolver()
    // Every store state change recomposes this screen and resolves the appliance again.
    val appState = onActionClick.store.state.asStateFlow().collectAsState(Dispatchers.Main).value
    // The safe cast also yields null for an appliance of a different type, which is then handled
    // like a missing code.
    val selectedAppliance = appState.devices.appliances.findByCode(applianceCode) as? WellbeingPurifier
    if (selectedAppliance == null) {
        // The navigation runs once for this composition, and the early return keeps the rest of
        // the screen from composing.
        LaunchedEffect(Unit) { navController.navigate("home") }
        return
    }

    // The menu state stays null when no menu view model is available.
    var deviceMenuState: DeviceMenuState? = null
    val menuViewModel = rememberDeviceMenuViewModel(navController)
    if (menuViewModel != null) {
        deviceMenuState = menuViewModel.menuState.collectAsState().value
    }

    val applianceBack = viewModel<ApplianceDetailViewModel>()
    // This is called on every composition, so a pending navigation flag is acted on as soon as it
    // is set.
    ShowNotice(applianceBack, navController)

    // Track expanded view screen view
    val trackingService = KoinHolder.get<TrackingDispatcher>()
    // The appliance events and the screen view are sent once per visit, not per recomposition.
    LaunchedEffect(Unit) { trackingService.appliance(AnalyticsEvent.ScreenView(), "Remote.ExpandedView.") }

    // Track screen view for expanded appliance view with the appliance model parameter
    val modelName = selectedAppliance.calneTec?.model ?: selectedAppliance.deviceType.name
    val event = AnalyticsEvent.ScreenView(
        parameters = mapOf("APPLIANCE_MODEL" to modelName)
    )
    // Because the key is Unit, the event captured on the first composition is the one sent; later
    // model changes are not re-sent.
    LaunchedEffect(Unit) {
        trackingService.appliance(event, "Remote.ExpandedView.[applianceCode]")
        trackingService.screenView(event, selectedAppliance)
    }
    TrackScreenView(event)

    // This starts as true, so the title is empty until ApplianceMainContent, which receives this
    // state, sets it to false.
    val hasError = remember { mutableStateOf(true) }
    val bottomOverlayVisible = remember { mutableStateOf(false) }
    // The value is seeded once from the appliance and is not reset when the appliance's uiLight
    // later changes.
    val uiLight = remember { mutableStateOf(selectedAppliance.uiLight.toFloat()) }
    val showMaxBrightnessTooltip = remember { mutableStateOf(false) }

    // The handler is rebuilt when either the action handler or the appliance instance changes.
    val eventHandler = remember(onActionClick, selectedAppliance) {
        createEventHandler(onActionClick, selectedAppliance)
    }
    ApplianceEventEffect(eventHandler)

    // The screen counts as active only when the power interaction state is Enabled.
    val rootActive = selectedAppliance.workModeInteractionState.powerOnOffInteractionState == EnableState.Enabled

    val title = if (!hasError.value) selectedAppliance.name else ""

    // Use remember to prevent recreation on every composition
    val onBackClickStable = TopBarAction(
        remember<() -> Unit>(navController) { { navController.popBackStack() } },
        "TopNavBar back button"
    )
    // The meatball button's presence depends on whether the menu config has items.
    val hasMenu = meatballMenu.hasItems()

    FullLayoutPanel(
        titleStyle = TopBarTitleStyle.INLINE,
        title = title,
        onBackClick = onBackClickStable,
        menuAction = TopBarMenuAction(hasMenu, onMeatballMenuClick, "TopNavBar meatball button"),
        padding = DynIsometric.None,
        colors = FullLayoutPanelDefaults.colors,
        trailingContent = {
            PowerToggleButton(selectedAppliance, rootActive, onActionClick, showMaxBrightnessTooltip)
        },
        content = {
            ApplianceMainContent(
                navController,
                hasError,
                selectedAppliance,
                onOpenSensorValueClick,
                languageService,
                onActionClick,
                deviceMenuState,
                bottomOverlayVisible,
                uiLight,
            )
        },
    )

    // Dismissing clears the overlay flag that is shared with ApplianceMainContent.
    val onOverlayDismiss = remember { { bottomOverlayVisible.value = false } }
    BottomOverlayBackHandler(null, onOverlayDismiss, true, null)
}

/**
 * Reads the "id" member as a string to build an Application. If "id" is missing, get returns null
 * and asString throws NullPointerException. That exception, IllegalStateException and
 * NumberFormatException are rethrown as JsonParseException with the cause attached, and any other
 * exception propagates unchanged.
 */
fun querySortedAfterRendering(json: JsonObject): Application {
    try {
        val id = json.get("id").asString
        return Application(id)
    } catch (e: IllegalStateException) {
        throw JsonParseException(
            "Unable to parse json into type Application",
            e
        )
    } catch (e: NumberFormatException) {
        throw JsonParseException(
            "Unable to parse json into type Application",
            e
        )
    } catch (e: NullPointerException) {
        throw JsonParseException(
            "Unable to parse json into type Application",
            e
        )
    }
}

/**
 * Suspends until the snapshot store's finish call, made with false, completes, and returns its
 * result.
 */
suspend fun finishWithPartialSnapshot(coroutine: AlexaAccountKey) = coroutine.snapshotStore.finish(false)

// The lower 32 bits of the packed size hold the vertical extent, the upper 32 bits the horizontal one.
fun FixedThresholdBrentOptimizer.getSign(orientation: Orientation): Int =
    (if (orientation == Orientation.Vertical) packedSize and 0xffffffffL else packedSize shr 32).toInt()

@Composable
internal fun ShowNotice(viewModel: ApplianceDetailViewModel, navController: NavHostController) {
    val state = viewModel.state
    // The flag marks a navigation request that has not been handled yet.
    if (state.scrollerMigratingItem) {
        when {
            // An empty destination means going back; any other value is used as a route.
            state.destination.length == 0 -> navController.popBackStack()
            else -> navController.navigate(state.destination)
        }
        // Clearing the flag after navigating stops the next composition from navigating again, and
        // copy keeps the other state fields.
        viewModel.mutableState.value = state.copy(scrollerMigratingItem = false)
    }
}
