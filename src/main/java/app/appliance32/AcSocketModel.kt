package app.appliance32

import aircon.AcMode
import aircon.DisplayLight
import app.appliance.model.ConnectionState
import app.capabilities2.WellbeingAc
import app.socket2.MetricsEntity
import app.state.FilterModel
import remote.FanSpeed
import settings.OnOffState
import wellbeing.MelroZa
import wellbeing.RunState2

/*
 * The socket's changes of an air conditioner (its metrics, each a property of the reported state named as
 * wellbeing2.WellbeingAcReported names it) applied to the model of this version (app.capabilities2.WellbeingAc),
 * as the tree's state mapper (app.ac.AcFactory.withLines) applies them to another version's model: a property
 * that the batch reports replaces the model's value, one it does not report keeps it. Read as acFromEntity
 * reads the list's entity.
 */

/** [ac] with the properties that [metrics] report. */
fun acWithMetrics(ac: WellbeingAc, metrics: List<*>): WellbeingAc {
    val values = metrics.filterIsInstance<MetricsEntity>()
        // The socket's placeholder value carries nothing (AcFactory.withLines skips it too).
        .filter { it.value != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565" }
        .associate { it.name.substringAfterLast('/') to it.value.trim('"') }
    if (values.isEmpty()) return ac
    fun onOff(name: String, current: OnOffState) =
        values[name]?.let { v -> OnOffState.entries.firstOrNull { it.value.equals(v, true) } } ?: current
    val power = values["applianceState"]?.let {
        if (it.equals("running", true) || it.equals("on", true)) RunState2.On else RunState2.Off
    } ?: ac.power
    val mode = values["mode"]?.let { AcMode.fromString(it) }?.let { MelroZa(it, it) } ?: ac.mode
    val fan = values["fanSpeedSetting"]?.let { FanSpeed(it) }?.let { MelroZa(it, it) } ?: ac.fanSpeedSetting
    val target = values["targetTemperatureC"]?.toFloatOrNull()?.let { Math.round(it) }?.let { MelroZa(it, it) } ?: ac.targetTemperature
    val uiLock = values["uiLockMode"]?.toBooleanStrictOrNull()?.let { if (it) FilterModel.On else FilterModel.Off } ?: ac.uiLockMode
    val timer = ac.timer.copy(
        startTime = values["startTime"]?.toLongOrNull() ?: ac.timer.startTime,
        stopTime = values["stopTime"]?.toLongOrNull() ?: ac.timer.stopTime,
    )
    val connection = (values["connectionState"] ?: values["connectivityState"])?.let { ConnectionState.parse(it) } ?: ac.connectionState
    return ac.copy(
        connectionState = connection,
        power = power,
        mode = mode,
        fanSpeedSetting = fan,
        targetTemperature = target,
        uiLockMode = uiLock,
        timer = timer,
        sleep = ac.sleep.copy(setting = onOff("sleepMode", ac.sleep.setting)),
        eco = onOff("energySavingMode", ac.eco),
        turbo = onOff("turboFunction", ac.turbo),
        autoSenseState = onOff("autoSenseMode", ac.autoSenseState),
        comfortAirState = onOff("comfortAir", ac.comfortAirState),
        displayLightState = values["displayLight"]
            ?.let { v -> DisplayLight.entries.firstOrNull { it.name.equals(v, true) } } ?: ac.displayLightState,
    )
}
