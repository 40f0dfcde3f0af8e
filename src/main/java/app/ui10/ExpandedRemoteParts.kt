package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.api.Keys
import app.api.TextKey
import app.appliance.model.Appliance
import app.automation.ActionProperties
import app.dalvolia.AirDimensionAdapter
import app.product.ProductLine
import app.wellbeing.reducer.State
import app.care.debugmenu.AppState
import app.state.CoreState
import core.TextResolver
import purifier.AirPurifierSettings
import remote.ExpandedRemoteViewModel
import wellbeing.AirMode
import wellbeing.EnableState
import wellbeing.PurifierErrorCode
import wellbeing.Visibility
import wellbeing.WellbeingAirPurifier
import wellbeing.WellbeingCapabilities
import wellbeing.WellbeingSettingKey

// What the expanded remote of an air purifier in a routine (ExpandedRemoteControls) reads from
// the app store, the appliance and the air dimension adapter.

/** The core state of the app store (the account, its appliances). */
val State.content: CoreState
    get() = (this as AppState).coreState

/** The settings the routine action applies to its appliance. */
val ActionProperties.settings: Any?
    get() = applianceProperties

/** Whether [code] is among the error codes [statuses]. */
fun containsStatus(statuses: List<PurifierErrorCode>, code: PurifierErrorCode): Boolean = code in statuses

/** An appliance's product line, by its [modelId] (the project code, as [ProductLine] codes it). */
class PurifierProductInfo(val modelId: String?)

/** The product line of the appliance. */
val Appliance.productInfo: PurifierProductInfo?
    get() = calneTec?.let { PurifierProductInfo(it.productLine) }

/** The code a product line's appliances report as their project. */
fun ProductLine.modelId(): String = code

/** The operative mode of an air purifier whose settings hold none: Complete. */
fun defaultOperativeMode(airPurifier: Appliance): AirMode = AirMode.Complete

/** The label of the mode (its title key). */
fun AirMode.labelKey(): TextKey = titleKey

/**
 * Whether the function choice shows: on the Yushan line, with a mode capability on offer.
 */
val WellbeingAirPurifier.functionVisibility: Visibility
    get() = if (applianceCapabilities.find(WellbeingSettingKey.Mode)?.enabled == true && productInfo?.modelId == ProductLine.Yushan.code) {
        Visibility.Visible
    } else {
        Visibility.Invisible
    }

/** The target humidities the appliance takes. */
fun Appliance.humidityLimits(): List<Int> = humidityRange()

/** The lowest target humidity (0 without any). */
fun humidityMin(values: List<Int>): Float = sliderMin(values)

/** The highest target humidity (0 without any). */
fun humidityMax(values: List<Int>): Float = sliderMax(values)

/** Whether the fan speed can be changed in the given modes (by the capability of [kind]). */
internal fun AirDimensionAdapter.fanSpeedState(
    capabilities: WellbeingCapabilities,
    operativeMode: AirMode?,
    mode: AirMode,
    kind: WellbeingSettingKey,
): EnableState = fanSpeedEnableState(capabilities, operativeMode, mode, kind)

/** Whether the target humidity shows in the given modes. */
internal fun AirDimensionAdapter.humidityVisibility(
    mode: AirMode,
    purifierMode: AirMode?,
    capabilities: WellbeingCapabilities,
    productId: String?,
): Visibility = targetHumidityVisibility(mode, purifierMode, capabilities, productId)

/** Whether the options card (the ionizer) shows in the given modes. */
internal fun AirDimensionAdapter.optionsCardVisibility(
    capabilities: WellbeingCapabilities,
    mode: AirMode,
    purifierMode: AirMode?,
    isYushan: Boolean,
): Visibility = extraControlsVisibility(capabilities, mode, purifierMode, isYushan)

/** Whether the air purifier has a louver swing (a vertical swing capability). */
fun supportsGalriRix(airPurifier: Appliance): Boolean =
    airPurifier.capabilities.getComponentState(WellbeingSettingKey.VerticalSwing) != null

/** Whether the air purifier has extra options: a safety lock it reports. */
fun hasExtraOptions(airPurifier: Appliance): Boolean = (airPurifier as? WellbeingAirPurifier)?.safetyLock != null

/** The options card of the expanded remote: the ionizer's switch, where the air purifier has one. */
@Composable
fun AirPurifierCardContent(
    capabilitiesMissing: Boolean,
    enabled: Boolean,
    airPurifier: WellbeingAirPurifier,
    settings: AirPurifierSettings,
    viewModel: ExpandedRemoteViewModel,
) {
    val ionizer = airPurifier.ionizer ?: return
    Column(modifier = Modifier.fillMaxWidth()) {
        SwitchRow(
            Modifier,
            app.connectivity2.localized(Keys.keyOf("Remote_Ionizer")),
            "",
            ionizer,
            !capabilitiesMissing && enabled && airPurifier.ionizerInteractionState == EnableState.Enabled,
        ) { checked: Boolean -> viewModel.onIonizerChange(airPurifier, checked) }
    }
}

/** The extra options card of the expanded remote: the safety lock's switch. */
@Composable
fun AirPurifierExtraOptions(
    capabilitiesMissing: Boolean,
    enabled: Boolean,
    textResolver: TextResolver,
    settings: AirPurifierSettings,
    viewModel: ExpandedRemoteViewModel,
    airPurifier: WellbeingAirPurifier,
) {
    val safetyLock = airPurifier.safetyLock ?: return
    Column(modifier = Modifier.fillMaxWidth()) {
        SwitchRow(
            Modifier,
            textResolver.resolve(Keys.keyOf("SafetyLock_Title")),
            "",
            safetyLock,
            !capabilitiesMissing && enabled && airPurifier.safetyLockInteractionState == EnableState.Enabled,
        ) { checked: Boolean -> viewModel.onSafetyLockChange(airPurifier, checked) }
    }
}
