package app.capabilities2

import acs.AcsType
import aircon.AcMode
import aircon.DisplayLight
import app.ac.state.AcAirDirection
import app.ac.state.AcFanSpeed
import app.ac.state.AcFeatures
import app.ac.state.AcModeSetting
import app.ac.state.AcPower
import app.ac.state.AcSensorValue
import app.ac.state.AcTimer
import app.ac.state.ApplianceError
import app.ac.state.OnOffValue
import app.ac.state.Pair3
import app.ac.state.PlatformState
import app.ac.state.SignalStrength
import app.ac.state.SleepState
import app.ac.state.StatusLight
import app.ac.state.TimerOption
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.galririx.AirDirectionNotes
import app.state.AirQualityState
import app.state.FilterModel
import app.state.GalriRix
import app.state.OtaState
import app.state.SoundVolume
import kotlinx.datetime.LocalDateTime
import wellbeing.EnableState
import wellbeing.MelroZa2
import wellbeing.SensorReadingSource2
import wellbeing.SensorType
import wellbeing.WellbeingCapabilities
import wellbeing.fromCalneTec

/**
 * A WellBeing air conditioner in the form its state mapper (app.ac.AcFactory) builds: its
 * reported state, its settings, its sensor readings and the enable state of each control.
 */
data class WellbeingAc2(
    override val id: String,
    override val name: String,
    override val type: ApplianceType,
    override val created: LocalDateTime,
    override val calneTec: CalneTec?,
    override val connectionState: ConnectionState,
    val isPending: Boolean,
    val dataModelVersion: String?,
    val state: PlatformState,
    val errors: List<ApplianceError>,
    val hasErrors: Boolean,
    val connectivityStatus: String?,
    val networkStatus: String?,
    val signalStrength: SignalStrength,
    val power: AcPower,
    val mode: MelroZa2<AcMode>,
    val modeOptions: List<AcMode>,
    val galriRix: MelroZa2<GalriRix>,
    val fanSpeedOptions: List<app.ac.state.FanSpeed>,
    val temperatureRange: MelroZa2<Pair3<Int?, Int?>?>,
    val filter: FilterModel,
    val timer: AcTimer,
    val timerOptions: List<TimerOption>,
    val sleep: SleepState,
    val modeSetting: AcModeSetting,
    val fanSpeed: AcFanSpeed?,
    val features: AcFeatures?,
    val sensorValues: List<AcSensorValue>,
    val capabilities: WellbeingCapabilities,
    val otaState: OtaState,
    val maintenanceIndicator: OnOffValue,
    val statusLight: StatusLight,
    val statusLightOnOff: OnOffValue,
    val turboMode: OnOffValue,
    val ionizer: OnOffValue,
    val uvLight: OnOffValue,
    val maintenanceMode: OnOffValue,
    val selfDry: OnOffValue,
    val airQuality: AirQualityState,
    val soundVolume: SoundVolume,
    val autoSwing: OnOffValue,
    val horizontalSwing: OnOffValue,
    val displayLight: DisplayLight?,
    val airDirection: AcAirDirection,
    val airDirectionNotes: AirDirectionNotes,
    val availability: EnableState,
    val fanSpeedEnabled: EnableState,
    val modeEnabled: EnableState,
    val temperatureEnabled: EnableState,
    val powerEnabled: EnableState,
    val timerEnabled: EnableState,
    val galriRixEnabled: EnableState,
    val sleepEnabled: EnableState,
    val filterEnabled: EnableState,
    val statusLightEnabled: EnableState,
    val displayLightEnabled: EnableState,
    val soundVolumeEnabled: EnableState,
    val settingsEnabled: EnableState,
    val selfDryEnabled: EnableState,
    val turboEnabled: EnableState,
    val ionizerEnabled: EnableState,
    val infoEnabled: EnableState,
    val airQualityEnabled: EnableState,
    val uvLightEnabled: EnableState,
) : Appliance() {
    /** The appliance's type, under the name the state mapper reads it by. */
    val applianceType: ApplianceType
        get() = type

    override fun applianceState(): Any? = state

    /** The family of the air conditioner, from the model name of its product info. */
    fun acProject(): AcsType = AcsType.fromString(calneTec?.modelName)

    /** The room temperature reading; null where the appliance reports none. */
    fun temperatureValue(): AcSensorValue? = sensorValues.firstOrNull { it.type == SensorType.Temp }

    /** The PM2.5 reading; null where the appliance reports none. */
    fun pm25Value(): AcSensorValue? = sensorValues.firstOrNull { it.type == SensorType.PM2_5 }

    /** The CO2 reading; null where the appliance reports none. */
    fun co2Value(): AcSensorValue? = sensorValues.firstOrNull { it.type == SensorType.ECO2 }

    /** Where the readings are judged from: the market of the product info. */
    fun readingSource(): SensorReadingSource2 = SensorReadingSource2.fromCalneTec(calneTec)

    /** The switch of the status light. */
    fun lampState(): OnOffValue = statusLightOnOff
}
