package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.card.CardColor
import app.connectivity2.LabelResolver
import app.dispatch6.ApplianceHeroBarItem
import app.enummap.AirQualityLightHelper
import app.places.PlacesState
import common.ApplianceHeroCard
import herobar.HeroStatus
import org.koin.core.context.GlobalContext
import wellbeing.AirMode
import wellbeing.EcpComponentState
import wellbeing.LineStyle2
import wellbeing.MelroZa
import wellbeing.SensorType
import wellbeing.SensorValue
import wellbeing.WellbeingDehumidifier

// The reads of the dehumidifier card (ApplianceUiKt.kt) in the form it writes them.

/** Whether the dehumidifier reports its water tank full (the card shows the full-tank item). */
val WellbeingDehumidifier.waterTankPresent: Boolean
    get() = waterTankFullYes

/** The dehumidifier's work mode as its interaction state allows it ([WellbeingDehumidifier.getModeState]). */
val WellbeingDehumidifier.modeState: AirMode
    get() = getModeState()

/** The dehumidifier's operative mode ([WellbeingDehumidifier.getOperativeModeState]). */
val WellbeingDehumidifier.operativeModeState: AirMode
    get() = getOperativeModeState()

/** The colour of the reading's level. */
val SensorValue.color: CardColor
    get() = level

/** The reading rounded to a whole number; [Int.MIN_VALUE] where the sensor reports no value. */
val SensorValue.intValue: Int
    get() = intValue() ?: Int.MIN_VALUE

/** The reported value of a setting (the display light's ON or OFF). */
val MelroZa.status: Any?
    get() = value

/** The app's label resolver, which the helper formats its texts with. */
val AirQualityLightHelper.languageService: LabelResolver
    get() = GlobalContext.get().get()

/**
 * The text of a sensor reading of [type] with a value: the percentage ([LineStyle2.Circle], the
 * form of a reading with a value), in the short form on Yushan.
 */
fun AirQualityLightHelper.getSensorValueText(type: SensorType, value: Int, productLine: String?): String =
    getSensorValueText(LineStyle2.Circle, value, productLine)

/** The first active error in list order, or null if none is active. */
fun findActive(errors: List<EcpComponentState>): EcpComponentState? = errors.find { it.isActive }

/**
 * The dehumidifier's hero card: the appliance's name ([modelName]), [headerLine] in the look of
 * [outcome], the light profile ([line1]) over the body lines ([line2]), the bar items
 * ([composeActions2]) and, when [showButton], the [buttonText] button that calls [buttonAction].
 * [onApplianceBarName] hears when the card enters and leaves the screen; [modelTag] is the model
 * the card is for.
 */
@Composable
fun MelroZaContent(
    modelName: String,
    onApplianceBarName: (Boolean) -> Unit,
    headerLine: String,
    outcome: HeroStatus,
    modelTag: String,
    line1: String?,
    line2: List<String>,
    showButton: Boolean,
    buttonText: String?,
    buttonAction: () -> Unit,
    composeActions2: List<ApplianceHeroBarItem>,
) {
    ApplianceHeroCard(
        applianceName = modelName,
        onHeroVisibilityChange = onApplianceBarName,
        title = headerLine,
        status = outcome,
        localControlText = null,
        remoteControlText = null,
        subtitle = line1,
        bodyLines = line2,
        showAction = showButton,
        actionLabel = buttonText,
        onAction = buttonAction,
        heroBarItems = composeActions2,
    )
}

/** The user's places (the locations screen's content): each place's name over its address. */
@Composable
fun LocationsContent(
    placesState: PlacesState,
    languageService: LabelResolver,
    navController: NavController,
    actionViewModel: ActionViewModel,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        placesState.places.forEach { place ->
            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            ) {
                Text(text = place.details?.name.orEmpty())
                place.location?.address?.let { Text(text = it) }
            }
        }
    }
}
