package app.appliance32

import aircon.AcMode
import aircon.DisplayLight
import aircon.SessionModel2
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.capabilities2.FlapOscillate
import app.capabilities2.WellbeingAc
import app.dalvolia.model.FilterMaintenance
import app.dalvolia.model.OtaState
import app.dalvolia.model.ProbeState
import app.dalvolia.model.SensorSignalStrength
import app.galririx.AirDirection
import app.state.AirQualityState
import app.state.FilterModel
import app.state.GalriRix
import app.state.SleepSetting
import app.state.SoundVolume
import app.state.TimerSetting
import kotlinx.datetime.LocalDateTime
import remote.FanSpeed
import settings.OnOffState
import wellbeing.EnableState
import wellbeing.MelroZa
import wellbeing.RunState2
import wellbeing.Visibility
import wellbeing.WellbeingCapabilities
import wellbeing2.WellbeingAcEntity
import kotlin.time.Duration

/*
 * The air conditioner of the cloud's appliance list (wellbeing2.WellbeingAcEntity, the entity the list reads
 * for the AC types) as the model the air conditioner's screens and store actions read
 * (app.capabilities2.WellbeingAc). The tree's state mapper (app.ac.AcFactory) builds another version's model
 * (WellbeingAc2) from another entity; this is the plainest form of the mapping for the model of this version:
 * power, mode, fan speed, target temperature (°C), timer and the switches as reported, each control enabled;
 * the drain instructions are those of its model (app.dalvolia.ClimateStateFactory.drainInstructions).
 * The list carries no capabilities: the mode choices are those the tree's builder offers for a mode capability
 * ([AC_MODE_CHOICES], as app.ac buildModeOptions), the other choices and the readings are empty.
 */

/** The modes an air conditioner of the list offers: every mode but NOT_SET (app.ac buildModeOptions' rule). */
val AC_MODE_CHOICES: List<AcMode> = AcMode.entries.filter { it != AcMode.NOT_SET }

/** The model of [entity]; null where it names no appliance. */
fun acFromEntity(entity: WellbeingAcEntity, calneTec: CalneTec?): WellbeingAc? {
    val id = entity.applianceId ?: return null
    val data = entity.applianceData
    val reported = entity.properties?.reported
    val state = reported?.applianceState
    val power = if (state.equals("running", true) || state.equals("on", true)) RunState2.On else RunState2.Off
    val mode = AcMode.fromString(reported?.mode)
    val fan = FanSpeed(reported?.fanSpeedSetting)
    val target = reported?.targetTemperatureC?.let { Math.round(it) }
    fun onOff(value: String?) = OnOffState.entries.firstOrNull { it.value.equals(value, true) } ?: OnOffState.NOT_SET
    val on = EnableState.Enabled
    return WellbeingAc(
        id = id,
        name = data?.name ?: "",
        type = ApplianceType.fromString(data?.type),
        created = data?.created ?: LocalDateTime(1970, 1, 1, 0, 0),
        calneTec = calneTec,
        connectionState = ConnectionState.parse(entity.connectionState),
        isOwner = false,
        dataModelVersion = null,
        state = appliance.state.MelroZa.Unknown,
        errors = emptyList(),
        hasErrors = false,
        vmNoNIU = reported?.vmNoNiu,
        vmNoMCU = reported?.vmNoMcu,
        signalStrength = SensorSignalStrength.None,
        power = power,
        mode = MelroZa(mode, mode),
        modeOptions = AC_MODE_CHOICES.map { MelroZa(it, it) },
        fanSpeedSetting = MelroZa(fan, fan),
        fanSpeedSettingOptions = emptyList(),
        targetTemperature = MelroZa(target, target),
        uiLockMode = when (reported?.uiLockMode) { true -> FilterModel.On; false -> FilterModel.Off; null -> FilterModel.NotSet },
        timer = TimerSetting(reported?.startTime, reported?.stopTime, null, null),
        timerOptions = emptyList(),
        sleep = SleepSetting(onOff(reported?.sleepMode), null, Duration.ZERO),
        dustFilter = FilterMaintenance(ProbeState.NOT_SET, Visibility.Invisible),
        hepaFilter = null,
        drainInstructions = acDrainInstructions(calneTec),
        sensorValues = emptyList(),
        capabilities = WellbeingCapabilities(emptyMap()),
        otaState = OtaState.entries.first(),
        ionizer = OnOffState.NOT_SET,
        statusLight = SessionModel2.NOT_SET,
        ledLight = OnOffState.NOT_SET,
        eco = onOff(reported?.energySavingMode),
        turbo = onOff(reported?.turboFunction),
        selfClean = OnOffState.NOT_SET,
        selfCleanLatam = OnOffState.NOT_SET,
        selfDry = OnOffState.NOT_SET,
        airQualityState = AirQualityState.NotSet,
        soundVolume = SoundVolume.NOT_SET,
        autoSenseState = onOff(reported?.autoSenseMode),
        comfortAirState = onOff(reported?.comfortAir),
        displayLightState = DisplayLight.entries.firstOrNull { it.name.equals(reported?.displayLight, true) } ?: DisplayLight.NOT_SET,
        galriRix = GalriRix.NOT_SET,
        airDirection = AirDirection(emptyList(), emptyList(), reported?.flapPosition, FlapOscillate.NOT_SET, emptyList(), false, null),
        powerInteractionState = on,
        modeInteractionState = on,
        fanSpeedSettingInteractionState = on,
        targetTemperatureInteractionState = on,
        uiLockModeInteractionState = on,
        timerInteractionState = on,
        sleepInteractionState = on,
        ionizerInteractionState = on,
        statusLightInteractionState = on,
        ledLightInteractionState = on,
        ecoInteractionState = on,
        turboInteractionState = on,
        selfCleanInteractionState = on,
        selfDryInteractionState = on,
        autoSenseInteractionState = on,
        comfortAirInteractionState = on,
        displayLightInteractionState = on,
        galriRixInteractionState = on,
        airDirectionInteractionState = on,
    )
}

/** The drain instructions of an air conditioner of [calneTec]'s model (the tree's ClimateStateFactory, from Koin). */
private fun acDrainInstructions(calneTec: CalneTec?): app.dalvolia.model.InstructionSet? =
    org.koin.core.context.GlobalContext.get().get<app.dalvolia.ClimateStateFactory>().drainInstructions(calneTec)
