package app.screens2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.api.TextKey
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.appliance14.ApplianceDetailViewModel
import app.commands.UpdatePurifierSettings
import app.connectivity2.LabelResolver
import app.dalvolia.ApplianceDisplayOverrides
import app.dispatch6.ApplianceHeroBarItem
import app.home.product.SignalQuality
import app.menu.DeviceMenuState
import app.uievent.NavigateTo
import app.appliance32.PingAppliance
import app.melroza.MelroZaText
import wellbeing.CloudConnectionState
import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.care.debugmenu.AppState
import app.connectivity2.TrackingDispatcher
import app.websocket.ApplianceListState
import app.wellbeing.reducer.State
import wellbeing.EnableState
import wellbeing.FanMode
import wellbeing.SensorType
import wellbeing.WellbeingPurifier
import wellbeing.WellbeingPurifierError

// What ApplianceScreens2.kt (the purifier's expanded view) reads and calls under the names and
// shapes it gives them.

/** Whether the appliance is still being connected after its onboarding (the cloud connection is under way). */
fun ConnectionState.isOnboardingPending(): Boolean = this == ConnectionState.Connecting

/** The purifier's cloud connection. */
val WellbeingPurifier.connectivity: ConnectionState
    get() = connectionState

/** The signal the Wi-Fi icon shows: the purifier's own while it is connected, none otherwise. */
fun WifiSignalStrength(connection: ConnectionState?, signal: SignalQuality): SignalQuality =
    if (connection == ConnectionState.Connected) signal else SignalQuality.None

/** The purifier's type. */
val WellbeingPurifier.deviceType: ApplianceType
    get() = type

/** The purifier's work mode (off, auto, manual ...), as the status texts read it. */
val WellbeingPurifier.sensorState: FanMode
    get() = workMode

/** Whether the purifier's light is on. */
val WellbeingPurifier.lightMode: Boolean?
    get() = uiLight

/** The brightness a light switch stands for: full when on, none when off or unknown. */
fun Boolean?.toFloat(): Float = if (this == true) 1f else 0f

/** The filter's status as the hero bar shows it: its remaining life ([label], in per cent). */
data class PurifierFilterStatus(val label: String)

val WellbeingPurifier.filterStatus: PurifierFilterStatus?
    get() = filter?.let { PurifierFilterStatus("${it.life}%") }

/** Whether the error's tooltip shows: while it calls the user to act. */
val WellbeingPurifierError.showTooltip: Boolean
    get() = showCallToAction

/** The text key of the error's tooltip: the hero view's description of it. */
val WellbeingPurifierError.tooltipKey: TextKey?
    get() = heroViewDescription

/** A hero bar item with a badge icon ([badgeIconRes], the item's background token) over its image. */
fun ApplianceHeroBarItem(imageToken: Int, badgeIconRes: Int?, contentDescription: String): ApplianceHeroBarItem =
    ApplianceHeroBarItem(imageToken = imageToken, backgroundToken = badgeIconRes, contentDescription = contentDescription)

/**
 * What a tap on the status tooltip does: open the FAQ when the tooltip stands for an error or an
 * override asks for it; the overrides and the error are kept so that a new pair gives a new action.
 */
class ActionDispatcher(
    val overrides: ApplianceDisplayOverrides?,
    val error: WellbeingPurifierError?,
    val actionViewModel: ActionViewModel,
    val onOpenFaq: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (error != null || overrides?.showStatusTooltip == true) onOpenFaq()
    }
}

/** What the purifier's screen does when it is shown: asks the store for [purifier]'s current state. */
class ApplianceEventHandler(
    val actionViewModel: ActionViewModel,
    val purifier: WellbeingPurifier,
) : () -> Unit {
    override fun invoke() {
        actionViewModel.dispatch(PingAppliance(purifier))
    }
}

fun createEventHandler(actionViewModel: ActionViewModel, purifier: WellbeingPurifier): ApplianceEventHandler =
    ApplianceEventHandler(actionViewModel, purifier)

/** Runs [handler] once each time it changes (a new purifier or store). */
@Composable
fun ApplianceEventEffect(handler: ApplianceEventHandler) {
    LaunchedEffect(handler) { handler() }
}

/**
 * The purifier's power switch: on while it runs, off in PowerOff; switching it sends the work
 * mode (auto when switched on). [showMaxBrightnessTooltip] closes when the purifier is switched.
 */
@Composable
fun PowerToggleButton(
    purifier: WellbeingPurifier,
    enabled: Boolean,
    actionViewModel: ActionViewModel,
    showMaxBrightnessTooltip: MutableState<Boolean>,
) {
    val isOn = purifier.workMode != FanMode.PowerOff
    Switch(
        checked = isOn,
        enabled = enabled,
        onCheckedChange = { on ->
            showMaxBrightnessTooltip.value = false
            actionViewModel.dispatch(
                UpdatePurifierSettings(purifier, workMode = if (on) FanMode.Auto else FanMode.PowerOff)
            )
        },
    )
}

/**
 * The body of the purifier's expanded view: its sheet ([ApplianceContent]), one row per reading
 * that opens it, and, while [bottomOverlayVisible], the light's brightness slider. The hero's
 * name visibility goes to [nameVisible] (the screen's title shows while the name does not).
 */
@Composable
internal fun ApplianceMainContent(
    navController: NavHostController,
    nameVisible: MutableState<Boolean>,
    purifier: WellbeingPurifier,
    onOpenSensorValueClick: (SensorType) -> Unit,
    languageService: LabelResolver,
    actionViewModel: ActionViewModel,
    deviceMenuState: DeviceMenuState?,
    bottomOverlayVisible: MutableState<Boolean>,
    uiLight: MutableState<Float>,
) {
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        ApplianceContent(
            actionViewModel,
            languageService,
            purifier,
            null,
            { visible -> nameVisible.value = visible },
            { navController.navigate("faqViewRoute") },
        )
        purifier.sensorValues.forEach { sensor ->
            TextButton(onClick = { onOpenSensorValueClick(sensor.type) }) {
                Text(languageService.localized(sensor.type.label))
            }
        }
        if (bottomOverlayVisible.value && purifier.uiLightInteractionState == EnableState.Enabled) {
            Slider(
                value = uiLight.value,
                onValueChange = { uiLight.value = it },
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
    }
}

/** Closes the bottom overlay on back while [enabled]; the other two slots are the overlay's optional back actions. */
@Composable
fun BottomOverlayBackHandler(onBackStart: (() -> Unit)?, onDismiss: () -> Unit, enabled: Boolean, onBackCancel: (() -> Unit)?) {
    BackHandler(enabled = enabled) {
        onBackStart?.invoke()
        onDismiss()
    }
}

/** The navigation the detail view model asks its screen to make. */
val ApplianceDetailViewModel.state: NavigateTo
    get() = navigationState.value

val ApplianceDetailViewModel.mutableState: MutableState<NavigateTo>
    get() = navigationState

/** Whether the navigation is still to be made. */
val NavigateTo.scrollerMigratingItem: Boolean
    get() = needsProcessing

fun NavigateTo.copy(scrollerMigratingItem: Boolean): NavigateTo = copy(needsProcessing = scrollerMigratingItem)

/** A screen view event with [parameters]; the screen it is sent for names it ([appliance]). */
fun AnalyticsEvent.Companion.ScreenView(parameters: Map<String, String> = emptyMap()): AnalyticsEvent =
    AnalyticsEvent("ScreenView", parameters)

/** Sends [event] as a view of the appliance screen [screenName]. */
fun TrackingDispatcher.appliance(event: AnalyticsEvent, screenName: String) =
    track(AnalyticsEvent(screenName, event.attributes, event.type))

/** Sends [event] about [appliance] (the trackers add its identifiers). */
fun TrackingDispatcher.screenView(event: AnalyticsEvent, appliance: Appliance) {
    event.sourceAppliance = appliance
    track(event)
}

/** The devices of the store's state: its appliance list. */
data class StoreDevices(val appliances: ApplianceListState)

val State.devices: StoreDevices
    get() = StoreDevices((this as AppState).coreState.applianceListState)

/** The appliance whose id is [code]. */
fun ApplianceListState.findByCode(code: String): Appliance? = findAppliance(code)

/** The product line the purifier's hero shows: its product info's model name. */
val CalneTec.productName: String
    get() = model

/**
 * [MelroZaText.getStatusText] for a connection as the appliance model reports it: a connection
 * under way reads as waiting for it after onboarding, a lost or unreported one as unknown.
 */
fun MelroZaText.getStatusText(
    showMessage: Boolean,
    error: WellbeingPurifierError?,
    fanMode: FanMode,
    connectionState: ConnectionState,
    statusKey: TextKey,
): String =
    getStatusText(
        showMessage,
        error,
        fanMode,
        when (connectionState) {
            ConnectionState.Connected -> CloudConnectionState.Normal
            ConnectionState.Connecting -> CloudConnectionState.WaitingForConnectionAfterOnboarding
            ConnectionState.Updating -> CloudConnectionState.Updating
            else -> CloudConnectionState.Unknown
        },
        statusKey,
    )

/** The Wi-Fi badge of a signal: none while there is no signal ([MelroZaText.getWifiStatusIconRes]). */
fun MelroZaText.getWifiIconResOrNull(signal: SignalQuality): Int? = getWifiStatusIconRes(signal)

/** The band a reading falls in (its colour), as the purifier's light reads it. */
val wellbeing.SensorValue.status: app.card.CardColor
    get() = levelText
