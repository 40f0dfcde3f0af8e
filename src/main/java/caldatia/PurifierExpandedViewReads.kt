package caldatia

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.card.CardColor
import app.care.debugmenu.AppState
import app.dalvolia.ApplianceDisplayOverrides
import app.dalvolia.ApplianceDisplayProvider
import app.dispatch6.ApplianceHeroBarItem
import app.home.product.SignalQuality
import app.melroza.MelroZaText
import app.screens2.WifiSignalStrength
import app.ui10.MenuItemBuilder
import app.ui10.ModelQueries
import app.ui10.ModelQueries.findActiveItem
import app.ui5.valueFor
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.MutableStateFlow
import topbar.BackHandlerState
import wellbeing.CloudConnectionState
import wellbeing.FanMode
import wellbeing.OdorInfo
import wellbeing.SensorType
import wellbeing.SensorValue
import wellbeing.WellbeingPurifierA5A7
import wellbeing.WellbeingPurifierA5A7ParticleFilter
import wellbeing.WellbeingPurifierError
import app.api.TextKey
import wellbeing.ConnectionState as PurifierConnectionState

// What PurifierExpandedView.kt (the A5/A7 purifier's expanded view) reads and calls under the
// names and shapes it gives them.

/** The store's state, under the name the expanded view collects it by. */
val FlowViewModel.config: MutableStateFlow<State>
    get() = stateFlow

/** The appliances of the store's state by their id. */
class StoreAppliances(val appliances: Map<String, Appliance>)

/** The appliances of the store's state (its appliance list's, by id; none in another state). */
val State.applianceState: StoreAppliances
    get() = StoreAppliances((this as? AppState)?.coreState?.applianceListState?.appliances.orEmpty().associateBy { it.id })

/** The purifier's errors. */
val WellbeingPurifierA5A7.errorList: List<WellbeingPurifierError>
    get() = errors

/** The purifier's name. */
val WellbeingPurifierA5A7.deviceName: String
    get() = name

/** The purifier's odour (VOC) filter. */
val WellbeingPurifierA5A7.evsaTec: OdorInfo?
    get() = vocFilter

/** The first active error of [errors], or null. */
fun ModelQueries.firstError(errors: List<WellbeingPurifierError>): WellbeingPurifierError? = errors.findActiveItem()

/** The signal the Wi-Fi icon shows: the purifier's own while it is connected, none otherwise. */
fun ApplianceDisplayProvider.mapSignalStrength(connection: ConnectionState, signal: SignalQuality): SignalQuality =
    WifiSignalStrength(connection, signal)

/** A hero bar item: the [iconRes] image with the [secondaryIconRes] badge (its background token) and the [text] label. */
fun ApplianceHeroBarItem(iconRes: Int, secondaryIconRes: Int? = null, text: String = "", contentDescription: String): ApplianceHeroBarItem =
    ApplianceHeroBarItem(imageToken = iconRes, title = text, backgroundToken = secondaryIconRes, contentDescription = contentDescription)

/** A back action (its [backAction] run on a tap) read out as [contentDescription]. */
fun BackHandlerState(backAction: () -> Unit, contentDescription: String): BackHandlerState =
    BackHandlerState(onClick = backAction, contentDescription = contentDescription)

/** The particle filter's remaining life as its display text. */
val WellbeingPurifierA5A7ParticleFilter.percentageText: String
    get() = filterDisplayText

/** The odour filter's display text. */
val OdorInfo.text: String
    get() = filterDisplayText

/** The reading of [type] among [values], or null. */
fun MenuItemBuilder.findTypeArgument(values: List<SensorValue>, type: SensorType): SensorValue? = values.valueFor(type)

/** The reading's level (its card colour band). */
val SensorValue.level: CardColor
    get() = levelText

/** The code of the appliance type. */
fun ApplianceType.code(): String = code

/**
 * [MelroZaText.getStatusText] for the purifier's own connection state, which stands for the cloud
 * connection state of the same name.
 */
fun MelroZaText.getStatusText(
    showMessage: Boolean,
    error: WellbeingPurifierError?,
    fanMode: FanMode,
    connectionState: PurifierConnectionState,
    statusKey: TextKey,
): String = getStatusText(showMessage, error, fanMode, CloudConnectionState.valueOf(connectionState.name), statusKey)

/** The overriding status text. */
val ApplianceDisplayOverrides.statusText: String?
    get() = description

/** The overriding lines under the status. */
val ApplianceDisplayOverrides.errorMessages: List<Any?>?
    get() = cardItems

/** Whether the override marks the status as an error. */
val ApplianceDisplayOverrides.isError: Boolean?
    get() = isStatusIconProblem

/** Whether the override offers the call to action. */
val ApplianceDisplayOverrides.showCallToAction: Boolean
    get() = showStatusTooltip == true

/** The overriding title of the call to action. */
val ApplianceDisplayOverrides.ctaTitle: String?
    get() = tooltipText
