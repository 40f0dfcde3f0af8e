package app.settings4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import aircon.AirConditioner
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.appliance13.ApplianceModel
import app.capabilities2.WellbeingAc
import app.card.CardColor
import app.connectivity2.ScheduledWorkHolder
import app.di.lambdas.ThumbnailHorizontalItem
import app.di10.ScopeRegistry
import app.enummap.AirQualityLightHelper
import app.feed12.BrandSource
import app.feed12.brandSource
import app.galririx.AcStatusPresenter
import app.melroza.MelroZaText
import app.screens2.SettingsScreens3
import app.ui10.MenuItemBuilder
import app.ui11.ErrorHandler
import app.ui11.composeInline
import appliance.oven.OvenStatus
import oneapp.border.Brand2
import org.koin.core.Koin
import wellbeing.AirMode
import wellbeing.ConnectionStatus
import wellbeing.FanMode
import wellbeing.MelroZa
import wellbeing.RunState2
import wellbeing.SensorType
import wellbeing.SensorValue
import wellbeing.WellbeingAirPurifier
import wellbeing.WellbeingDehumidifier
import wellbeing.WellbeingPurifier
import wellbeing.WellbeingPurifierA5A7
import wellbeing.WellbeingStateBase

// What ApplianceListItems reads under other names (the home list's appliance cards).

/** The picture the appliance info names (its image address). */
val CalneTec.imageName: String? get() = imageUrl

/** The colour variant of the appliance info. */
val CalneTec.colorVariant: String get() = colour

/** The product line the light pictures follow (as the dehumidifier's expanded view passes it). */
val CalneTec.variantName: String get() = productLine

/** The default picture of an appliance whose info may be missing. */
val CalneTec?.defaultImageName: String get() = this?.imageUrl.orEmpty()

/** The appliance model as an appliance. */
fun ApplianceModel.appliance(): Appliance = this as Appliance

/** The type of a wellbeing appliance. */
fun WellbeingStateBase.applianceType(): ApplianceType = type

/** An air conditioner's status is shown from the air conditioner itself. */
val AirConditioner.status: Appliance get() = this

/** The picture of an air conditioner's status: its icon. */
fun AcStatusPresenter.presentStatus(status: Appliance): DevicePicture = DevicePicture(status.iconName)

/** The status light text of an air conditioner (the wellbeing AC's light; none for other shapes). */
fun AcStatusPresenter.statusText(appliance: Appliance): String =
    (appliance as? WellbeingAc)?.let { getStatusLightText(it) } ?: ""

/** A picture by its [imageName]. */
data class DevicePicture(val imageName: String)

/** The oven's picture: the image its info names. */
fun OvenStatus.imageKey(): String = calneTec?.imageUrl.orEmpty()

/** The Koin that the list resolves the brand settings from. */
fun SettingsScreens3.context(): Koin = getKoin()

/** A scope registry over this Koin (its root scope resolves the root definitions). */
val Koin.registry: ScopeRegistry get() = ScopeRegistry(this)

/** The brand settings of the app's work holder. */
val ScheduledWorkHolder.config: BrandSource get() = brandSource

/** The brand the app runs as. */
fun BrandSource.brand(): Brand2 = currentBrand()

/** The sensor of [type] among [sensors]. */
fun MenuItemBuilder.findSensor(sensors: List<SensorValue>, type: SensorType): SensorValue? = sensors.find { it.type == type }

/** The air quality band of a reading. */
val SensorValue.color: CardColor get() = level

/** The air quality light key of a purifier ([MelroZaText.getAqiLightKey]). */
fun MelroZaText.format(type: ApplianceType, color: CardColor?, fanMode: FanMode, extraState: Boolean?, config: ConnectionState?): String =
    getAqiLightKey(type, color, fanMode, extraState, config)

/** The air quality light name of a dehumidifier ([AirQualityLightHelper.getAqiLightName]). */
fun AirQualityLightHelper.describe(
    productLine: String,
    color: CardColor?,
    runState: RunState2?,
    mode: AirMode,
    otherMode: AirMode?,
    isOn: Boolean?,
    config: ConnectionState?,
): String = getAqiLightName(productLine, color, runState, mode, otherMode, isOn, config)

val WellbeingPurifierA5A7.sensors: List<SensorValue> get() = sensorValues
val WellbeingPurifierA5A7.fanMode: FanMode get() = workMode
val WellbeingPurifierA5A7.extraState: Boolean? get() = uiLight
val WellbeingPurifierA5A7.config: ConnectionState get() = connectionState

val WellbeingPurifier.sensors: List<SensorValue> get() = sensorValues
val WellbeingPurifier.fanMode: FanMode get() = workMode
val WellbeingPurifier.extraState: Boolean? get() = uiLight
val WellbeingPurifier.config: ConnectionState get() = connectionState

/** The air purifier's status text: its air quality light key. */
fun WellbeingAirPurifier.statusText(): String =
    MelroZaText.getAqiLightKey(type, sensorValues.find { it.type == SensorType.PM2_5 }?.level, workMode, uiLight, connectionState)

val WellbeingDehumidifier.sensors: List<SensorValue> get() = sensorValues
val WellbeingDehumidifier.fanMode: RunState2 get() = power
val WellbeingDehumidifier.config: ConnectionState get() = connectionState
fun WellbeingDehumidifier.airMode(): AirMode = getModeState()
fun WellbeingDehumidifier.secondaryAirMode(): AirMode = getOperativeModeState()

/** The on/off value of a reported status (null where none is reported or it is no on/off value). */
val MelroZa?.connection: ConnectionStatus? get() = this?.value as? ConnectionStatus

/**
 * A rail of recipe thumbnails under its [title], [subtitle] and [caption]; a tap on a thumbnail
 * opens the rail's recipe ([onClick]).
 */
@Suppress("UNUSED_PARAMETER")
fun ErrorHandler.render(
    title: String,
    subtitle: String?,
    caption: String?,
    items: List<ThumbnailHorizontalItem>,
    showAll: Boolean,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composeInline(composer, 0) {
        Column(Modifier.padding(vertical = 8.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(horizontal = 16.dp))
            subtitle?.let { Text(it, modifier = Modifier.padding(horizontal = 16.dp)) }
            LazyRow {
                items(items) { item ->
                    Text(item.text, modifier = Modifier.clickable(onClick = onClick).padding(16.dp))
                }
            }
            caption?.let { Text(it, modifier = Modifier.padding(horizontal = 16.dp)) }
        }
    }
}
