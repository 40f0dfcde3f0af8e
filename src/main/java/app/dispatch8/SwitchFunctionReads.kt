package app.dispatch8

import app.api.Keys
import app.api.TextKey
import app.appliance.model.ConnectionState
import app.brightness.FanLevel
import app.brightness.HoodModel
import app.care.debugmenu.AppState
import app.connectivity2.ResourceStrings
import app.filter4.EvlaTorViewModel
import app.home.product.SignalQuality
import app.presets.PresetListMapper
import app.ui10.isInError
import app.ui10.isUpgradingFirmware
import app.ui10.titleKey
import app.util.LocaleHelper
import app.viewmodel2.FlowViewModel
import app.zone2.CleanState
import checkout.CheckoutViewModel
import cleaning.CleaningArea
import hood.BoostMode
import hood.DrawerState
import hood.FeatureToggleState
import hoodmodel.ApplianceState
import kotlinx.datetime.LocalDateTime
import org.koin.java.KoinJavaComponent
import time.Platform
import java.util.Locale

/*
 * What SwitchFunction reads of the models that it is handed, from what each model holds: the hood
 * (kind 5), the robot map's areas (kind 0), the preset mapper (kind 3) and the checkout (kind 6).
 */

/** Whether the hood's fan runs (a level other than off, or one that it has not reported). */
internal fun HoodModel.isOn(): Boolean = fanLevel != FanLevel.OFF && fanLevel != FanLevel.UNKNOWN

/** The hood's name as the user gave it. */
internal val HoodModel.displayName: String get() = name

/** The hood's Wi-Fi signal: HoodModel keeps no link quality of its own, so it reads as none. */
internal val HoodModel.wifiStrength: SignalQuality get() = SignalQuality.None

/** What the Wi-Fi label describes: the signal quality. */
internal val HoodModel.wifiDescription: SignalQuality get() = wifiStrength

/** What the status text tells: the state that the hood reports. */
internal val HoodModel.statusTextHolder: ApplianceState get() = state

/** What the help text tells: the hood's connection. */
internal val HoodModel.helpTextHolder: ConnectionState get() = connectionState

/** The label key of a signal quality (its name, as the tree names no key for it). */
internal fun SignalQuality.textKey(): TextKey = Keys.keyOf(name)

/** The label key of a reported hood state: its title key. */
internal fun ApplianceState.textKey(): TextKey = titleKey()

/** The label key of a connection state (its name). */
internal fun ConnectionState.textKey(): TextKey = Keys.keyOf(name)

/** Whether the hood's alert codes hold a warning: any alert. */
internal val List<String>.hasWarning: Boolean get() = isNotEmpty()

/** Whether the hood's alert codes hold an error: any alert. */
internal val List<String>.hasError: Boolean get() = isNotEmpty()

/** Whether the alert badge is on: while any alert is reported. */
internal val List<String>.isEnabled: Boolean get() = isNotEmpty()

/** Whether the hood needs service: it reports an alert. */
internal fun HoodModel.hasServiceError(): Boolean = isInError()

/** Whether the hood's firmware is being upgraded. */
internal fun HoodModel.needsFirmwareUpgrade(): Boolean = isUpgradingFirmware()

/** Whether the hood is out of reach of the cloud. */
internal fun HoodModel.isUnavailable(): Boolean = connectionState == ConnectionState.Disconnected

/** Whether the hood has a drawer (its product light capability). */
internal val HoodModel.hasDrawer: Boolean get() = hasProductLight

/** Whether the hood runs: its fan runs. */
internal fun HoodModel.isRunning(): Boolean = isOn()

/** The hood's drawer, as its capabilities report it. */
internal val HoodModel.drawerState: DrawerState get() = if (isDrawerClosed) DrawerState.CLOSE else DrawerState.OPEN

/** Whether the hood's features are on for the app: while the appliance is active. */
internal val HoodModel.featureToggle: FeatureToggleState
    get() = if (isActive) FeatureToggleState.ENABLED else FeatureToggleState.DISABLED

/** The key of the status indicator's icon: the fan level's name. */
internal fun HoodModel.controlState(): String = fanLevel.name

/** The hood's light level. */
internal fun HoodModel.brightnessLevel(): Int = lightIntensity

/** The grease filter's level (its timer). */
internal val HoodModel.filterLevel: Int get() = greaseFilterTimer

/** Whether the hood reports a filter alert: an alert code that names a filter. */
internal fun HoodModel.hasFilterAlert(): Boolean = alerts.any { it.contains("filter", ignoreCase = true) }

/** The grease filter's remaining life as text; null when none is left. */
internal val HoodModel.filterNote: String? get() = greaseFilterTimer.takeIf { it > 0 }?.toString()

/** When the hood was last seen: HoodModel keeps only when it was added. */
internal val HoodModel.lastSeen: LocalDateTime get() = created

/** Whether boost can't be set: while auto-sense controls the fan. */
internal val HoodModel.boostBlocked: Boolean get() = autosenseControl

/** The hood's boost, from its fan level. */
internal val HoodModel.boostMode: BoostMode get() = if (fanLevel == FanLevel.BOOST) BoostMode.BOOST else BoostMode.NONE

/** The filter label: the odor filter's tier for the appliance manual, else its switch. */
internal fun EvlaTorViewModel.getFilterLabel(hood: HoodModel, applianceManual: Boolean): String =
    ResourceStrings.getString2(Keys.keyOf(if (applianceManual) hood.evsaTecType.name else hood.filterToggle.name))

/**
 * The mode text: a dash while the fan is off (unavailable when the hood is out of reach); the fan
 * level's text while it runs, or auto while cooking with auto-sense on.
 */
internal fun EvlaTorViewModel.getModeText(hood: HoodModel, isPowerOn: Boolean, cooking: Boolean): String =
    ResourceStrings.getString2(
        when {
            !isPowerOn -> Keys.keyOf(if (hood.isUnavailable()) "alttext_Unavailable" else "General_Dash")
            cooking && hood.autosenseEnabled -> Keys.keyOf("Mode_Auto")
            else -> hood.fanLevel.text()
        },
    )

/** How the area is cleaned. */
internal val CleaningArea.cleanState: CleanState get() = state

/** Whether the area is cleaned (and not avoided). */
internal fun CleanState.isClean(): Boolean = this == CleanState.Clean

/** The preset's location text: the name of the device's country. */
internal fun PresetListMapper.resolve(navigator: Platform): String =
    strings.getString(LocaleHelper.getCountryName(Locale.getDefault().country))

/** Where the checkout reads the signed-in account from: the app store's account. */
internal val CheckoutViewModel.repository: CheckoutAccountSource get() = CheckoutAccountSource

internal object CheckoutAccountSource {
    /** The signed-in account: its e-mail, empty while the store holds none. */
    fun current(): CheckoutAccount {
        val state = KoinJavaComponent.getKoin().get<FlowViewModel>(FlowViewModel::class).currentState as? AppState
        return CheckoutAccount(state?.coreState?.accountState?.email.orEmpty())
    }
}

internal data class CheckoutAccount(val email: String)
