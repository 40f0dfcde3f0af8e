package app.appliance32

import app.appliance.model.ConnectionState
import app.socket2.MetricsEntity
import wellbeing.DisplayState
import wellbeing.MelroZa
import wellbeing.OnOffState
import wellbeing.QualityRating
import wellbeing.RunState2
import wellbeing.WellbeingDehumidifier

/*
 * The socket's changes of a dehumidifier (its metrics, each a property of the reported state named as
 * wellbeing2.WellbeingDehumidifierEntity's reported state names it; "networkInterface/linkQualityIndicator"
 * inside its object) applied to the model of this version (wellbeing.WellbeingDehumidifier), as the tree's
 * state mapper (app.ac.DeviceStateMapper.withLines) applies them to another version's model: a property that
 * the batch reports replaces the model's value, one it does not report keeps it. Read as
 * dehumidifierFromEntity reads the list's entity.
 */

/** [dehumidifier] with the properties that [metrics] report. */
fun dehumidifierWithMetrics(dehumidifier: WellbeingDehumidifier, metrics: List<*>): WellbeingDehumidifier {
    val values = metrics.filterIsInstance<MetricsEntity>()
        // The socket's placeholder value carries nothing.
        .filter { it.value != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565" }
        .associate { it.name.substringAfterLast('/') to it.value.trim('"') }
    if (values.isEmpty()) return dehumidifier
    fun choice(name: String, current: MelroZa) = values[name]?.let { MelroZa(it, it) } ?: current
    val power = values["applianceState"]?.let { state ->
        RunState2.entries.firstOrNull { it.name.equals(state, true) }
            ?: if (state.equals("running", true) || state.equals("on", true)) RunState2.On else RunState2.Off
    } ?: dehumidifier.power
    val link = values["linkQualityIndicator"]
    return dehumidifier.copy(
        connectionState = (values["connectionState"] ?: values["connectivityState"])?.let { ConnectionState.parse(it) } ?: dehumidifier.connectionState,
        power = power,
        mode = choice("mode", dehumidifier.mode),
        operativeMode = choice("operativeMode", dehumidifier.operativeMode),
        fanSpeedSetting = choice("fanSpeedSetting", dehumidifier.fanSpeedSetting),
        displayLight = choice("displayLight", dehumidifier.displayLight),
        targetHumidity = values["targetHumidity"]?.toIntOrNull() ?: dehumidifier.targetHumidity,
        sensorHumidity = values["sensorHumidity"]?.toIntOrNull() ?: dehumidifier.sensorHumidity,
        waterBucketLevel = values["waterBucketLevel"]?.toIntOrNull() ?: dehumidifier.waterBucketLevel,
        waterTankFull = values["waterTankFull"] ?: dehumidifier.waterTankFull,
        verticalSwing = values["verticalSwing"]?.let { v -> OnOffState.entries.firstOrNull { it.name.equals(v, true) } } ?: dehumidifier.verticalSwing,
        uiLockMode = values["uiLockMode"]?.toBooleanStrictOrNull()?.let { if (it) DisplayState.On else DisplayState.Off } ?: dehumidifier.uiLockMode,
        signalStrength = link?.let { QualityRating.entries.firstOrNull { rating -> rating.values.any { it.equals(link, true) } } } ?: dehumidifier.signalStrength,
    )
}
