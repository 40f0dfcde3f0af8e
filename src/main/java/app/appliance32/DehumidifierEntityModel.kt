package app.appliance32

import app.appliance.model.ApplianceType
import app.dalvolia.AirDimensionAdapter
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import kotlinx.datetime.LocalDateTime
import wellbeing.DisplayState
import wellbeing.EnableState
import wellbeing.Market
import wellbeing.MelroZa
import wellbeing.OnOffState
import wellbeing.QualityRating
import wellbeing.RunState
import wellbeing.RunState2
import wellbeing.TextValue
import wellbeing.ToggleSetting
import wellbeing.UpdateConnectionState
import wellbeing.Visibility
import wellbeing.WellbeingCapabilities
import wellbeing.WellbeingDehumidifier
import wellbeing2.WellbeingDehumidifierEntity

/*
 * The dehumidifier of the cloud's appliance list (wellbeing2.WellbeingDehumidifierEntity, the entity the
 * list reads for type DH) as the model the dehumidifier's screen and store actions read
 * (wellbeing.WellbeingDehumidifier). The tree's state mapper (app.ac.DeviceStateMapper) builds another
 * version's model (WellbeingDehumidifier2) from another entity; this is the plainest form of the mapping for
 * the model of this version: the reported values as they come, the choices empty, the readings as the tree's
 * AirDimensionAdapter builds them (no history), each control enabled and visible, no filter or drain instructions.
 */

/**
 * The model of [entity]; null where it names no appliance. Its readings (humidity, PM2.5,
 * temperature, as its product line shows them) are built by [airDimensions], the state mapper's
 * (none without it).
 */
fun dehumidifierFromEntity(entity: WellbeingDehumidifierEntity, calneTec: CalneTec?, airDimensions: AirDimensionAdapter? = null): WellbeingDehumidifier? {
    val id = entity.applianceId ?: return null
    val data = entity.applianceData
    val reported = entity.properties?.reported
    val state = reported?.applianceState
    val power = RunState2.entries.firstOrNull { it.name.equals(state, true) || it.toString().equals(state, true) }
        ?: if (state.equals("running", true) || state.equals("on", true)) RunState2.On else RunState2.Off
    val link = reported?.networkInterface?.linkQualityIndicator
    val on = EnableState.Enabled
    val visible = Visibility.Visible
    return WellbeingDehumidifier(
        id = id,
        name = data?.name ?: "",
        type = ApplianceType.fromString(data?.type),
        created = data?.created ?: LocalDateTime(1970, 1, 1, 0, 0),
        calneTec = calneTec,
        connectionState = ConnectionState.parse(entity.connectionState),
        isOwner = false,
        icon = "iconDehumidifier",
        state = UpdateConnectionState.Normal,
        market = Market.entries.first(),
        vmNoNIU = reported?.vmNoNIU.orEmpty(),
        vmNoMCU = reported?.vmNoMCU.orEmpty(),
        power = power,
        powerInteractionState = on,
        mode = MelroZa(reported?.mode, reported?.mode),
        modeOptions = emptyList(),
        workModeInteractionState = on,
        operativeMode = MelroZa(reported?.operativeMode, reported?.operativeMode),
        operativeModeOptions = emptyList(),
        operativeModeInteractionState = on,
        fanSpeedSetting = MelroZa(reported?.fanSpeedSetting, reported?.fanSpeedSetting),
        fanSpeedSettingInteractionState = on,
        fanSpeedSettingOptions = emptyList(),
        ionizer = null,
        ionizerInteractionState = on,
        ionizerVisibilityState = Visibility.Invisible,
        functionVisibilityState = visible,
        signalStrength = QualityRating.entries.firstOrNull { rating -> rating.values.any { it.equals(link, true) } } ?: QualityRating.entries.last(),
        sensorValues = airDimensions?.buildAirDimensions(
            emptyList(), emptyList(), power,
            reported?.sensorHumidity?.takeIf { it != Int.MIN_VALUE }?.toFloat() ?: Float.MIN_VALUE,
            reported?.pm25 ?: Float.MIN_VALUE, reported?.ambientTemperatureC ?: Float.MIN_VALUE,
            calneTec?.productLine, market.Market.NotSet,
        ).orEmpty(),
        sensorsVisibilityState = visible,
        capabilities = WellbeingCapabilities(emptyMap()),
        errors = emptyList(),
        hasErrors = false,
        targetHumidity = reported?.targetHumidity ?: 0,
        sensorHumidity = reported?.sensorHumidity ?: 0,
        targetHumidityInteractionState = on,
        targetHumidityVisibilityState = visible,
        displayLightVisibilityState = visible,
        displayLightInteractionState = on,
        stopTime = TextValue(RunState.NotSet, null, null),
        startTime = TextValue(RunState.NotSet, null, null),
        timerOptions = emptyList(),
        timerInteractionState = on,
        timerVisibilityState = visible,
        verticalSwing = OnOffState.entries.firstOrNull { it.name.equals(reported?.verticalSwing, true) } ?: OnOffState.NotSet,
        verticalSwingInteractionState = on,
        verticalSwingVisibilityState = visible,
        uiLockMode = when (reported?.uiLockMode) { true -> DisplayState.On; false -> DisplayState.Off; null -> DisplayState.NotSet },
        uiLockModeInteractionState = on,
        uiLockModeVisibilityState = visible,
        waterBucketLevel = reported?.waterBucketLevel,
        waterTankFull = reported?.waterTankFull,
        displayLight = MelroZa(reported?.displayLight, reported?.displayLight),
        drainInstructions = null,
        particleFilter = null,
        dustFilter = null,
        airQualityText = null,
        hasVocFilter = false,
        hasIRSensor = false,
        hepaFilterInsertedState = ToggleSetting.NotSet,
    )
}
