package app.oven.entity

import L7.ApplianceEntity
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.capabilities.Capabilities
import app.codec.DefaultValues
import app.filter.Temperature
import app.messages.MessageQueue
import app.observer.Observer
import app.payments.ops.PaymentOperations
import app.socket2.MetricsEntity
import app.ui.maps.AssistPrograms
import appliance.oven.AirQuality
import appliance.oven.CavityPosition
import appliance.oven.CavityUnknownKind
import appliance.oven.DisplayLightLevel
import appliance.oven.Firmness
import appliance.oven.FirmwareUpdateState
import appliance.oven.LockState
import appliance.oven.MelroZa
import appliance.oven.OvenCavity
import appliance.oven.ProbeInsertion
import appliance.oven.SingleOven
import appliance.state.ApplianceSwitchState
import appliance.state.DoorState
import kotlinx.serialization.json.JsonObject

/**
 * The oven's state mapper (albevex.ApplianceHandlers hands it out for the oven type): builds the
 * app's oven ([SingleOven], one cavity) from the oven's cloud entity ([OvenEntity], its reported
 * properties): the cavity's state, program, target and shown temperatures (Celsius and Fahrenheit),
 * food probe, timings, door and light, and the oven's remote control, link quality, firmware and
 * product numbers. A value the oven does not report, or reports by a name the app's list does not
 * hold, reads as the list's unknown entry (or 0 / -1 for numbers, as the cavity's defaults have it).
 */
class OvenStateMapper : PaymentOperations {

    override fun withEntity(source: ApplianceEntity?, subscriptions: CalneTec?, fcmToken: Observer?): Appliance? {
        val entity = source as? OvenEntity ?: return null
        val id = entity.applianceId ?: return null
        val reported = entity.properties?.reported ?: OvenPropertiesList()
        val data = entity.applianceData
        val cavity = cavityOf(reported)
        return SingleOven(
            cavity = cavity,
            id = id,
            name = data?.name ?: "",
            type = ApplianceType.fromString(data?.type),
            created = data?.created ?: DefaultValues.DEFAULT_DATE_TIME,
            calneTec = subscriptions,
            connectionState = ConnectionState.parse(entity.connectionState),
            errors = reported.alerts.orEmpty(),
            appliancePnc = reported.appliancePnc ?: entity.pnc,
            applianceElc = reported.applianceElc ?: "",
            sn = reported.serialNumber ?: "",
            swVersion = reported.networkInterface?.swVersion ?: "",
            otaState = enumOf(reported.networkInterface?.otaState, FirmwareUpdateState.values(), FirmwareUpdateState.UNKNOWN),
            ota3State = reported.oTA3State ?: "",
            ota3LastResult = reported.oTA3LastResult ?: "",
            linkQualityIndicator = enumOf(reported.networkInterface?.linkQualityIndicator, AirQuality.values(), AirQuality.UNKNOWN),
            remoteControlState = enumOf(reported.remoteControl, LockState.values(), LockState.UNKNOWN),
            waterHardness = Firmness.UNKNOWN,
            displayLight = DisplayLightLevel.UNKNOWN,
        )
    }

    /**
     * The socket's step: the oven [appliance] with the properties that one socket batch ([arrayList], the
     * socket's metrics, named as the reported properties are) reports, read as [withEntity] reads them;
     * what the batch does not name stays as it was. A batch without values changes nothing.
     */
    override fun withLines(appliance: Appliance?, arrayList: java.util.ArrayList<*>?, observer: Observer?): Appliance? {
        val oven = appliance as? SingleOven ?: return appliance
        val values = arrayList.orEmpty().filterIsInstance<MetricsEntity>()
            // The socket's placeholder value carries nothing.
            .filter { it.value != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565" }
            .associate { it.name.substringAfterLast('/') to it.value.trim('"') }
        if (values.isEmpty()) return oven
        fun number(name: String, current: Int) = values[name]?.toDoubleOrNull()?.toInt() ?: current
        fun temperature(celsius: String, fahrenheit: String, current: Temperature) =
            Temperature(values[celsius]?.toDoubleOrNull() ?: current.celsius, values[fahrenheit]?.toDoubleOrNull() ?: current.fahrenheit)
        val cavity = oven.cavity
        return oven.copy(
            cavity = cavity.copy(
                ovenState = values["applianceState"]?.let { enumOf(it, MelroZa.values(), MelroZa.UNKNOWN) } ?: cavity.ovenState,
                targetTemperature = temperature("targetTemperatureC", "targetTemperatureF", cavity.targetTemperature),
                foodProbeInsertionState = values["foodProbeInsertionState"]
                    ?.let { enumOf(it, ProbeInsertion.values(), ProbeInsertion.UNKNOWN) } ?: cavity.foodProbeInsertionState,
                targetFoodProbeTemperature = temperature("targetFoodProbeTemperatureC", "targetFoodProbeTemperatureF", cavity.targetFoodProbeTemperature),
                displayTemperature = temperature("displayTemperatureC", "displayTemperatureF", cavity.displayTemperature),
                displayFoodProbeTemperature = temperature("displayFoodProbeTemperatureC", "displayFoodProbeTemperatureF", cavity.displayFoodProbeTemperature),
                startTime = number("startTime", cavity.startTime),
                targetDuration = number("targetDuration", cavity.targetDuration),
                timeToEnd = number("timeToEnd", cavity.timeToEnd),
                runningTime = number("runningTime", cavity.runningTime),
                programName = values["program"] ?: cavity.programName,
                program = values["program"]?.let { enumOf(it, CavityUnknownKind.values(), CavityUnknownKind.UNKNOWN) } ?: cavity.program,
                doorState = values["doorState"]?.let { enumOf(it, DoorState.values(), DoorState.UNKNOWN) } ?: cavity.doorState,
                cavityLight = values["cavityLight"]?.toBooleanStrictOrNull()
                    ?.let { if (it) ApplianceSwitchState.ON else ApplianceSwitchState.OFF } ?: cavity.cavityLight,
            ),
            remoteControlState = values["remoteControl"]?.let { enumOf(it, LockState.values(), LockState.UNKNOWN) } ?: oven.remoteControlState,
        )
    }

    override fun withCharge(appliance: Appliance?, appliance2: Appliance?): Appliance? = appliance2 ?: appliance

    /**
     * The oven [appliance] with the programs its [capabilities] list (`program.values`, each with the
     * ranges it allows, as [app.ui.maps.AssistPrograms.parsePrograms] decodes them) as its cavity's
     * available programs.
     */
    override fun withOrigin(appliance: Appliance?, capabilities: Capabilities?): Appliance? {
        val oven = appliance as? SingleOven ?: return appliance
        val values = ((capabilities?.values?.get("program") as? JsonObject)?.get("values") as? JsonObject) ?: return oven
        val programs = values.mapNotNull { (name, value) ->
            (value as? JsonObject)?.let { Program(enumOf(name, CavityUnknownKind.values(), CavityUnknownKind.UNKNOWN), AssistPrograms.parsePrograms(it, CavityPosition.SINGLE).filterNotNull()) }
        }
        return oven.copy(cavity = oven.cavity.copy(availablePrograms = programs))
    }

    companion object {
        /** The single cavity of an oven that reports [reported]. */
        fun cavityOf(reported: OvenPropertiesList): OvenCavity {
            val program = enumOf(reported.program, CavityUnknownKind.values(), CavityUnknownKind.UNKNOWN)
            return OvenCavity(
                position = CavityPosition.SINGLE,
                calneTec = null,
                ovenState = enumOf(reported.applianceState, MelroZa.values(), MelroZa.UNKNOWN),
                messageQueue = MessageQueue(),
                targetTemperature = temperature(reported.targetTemperatureC, reported.targetTemperatureF),
                foodProbeInsertionState = enumOf(reported.foodProbeInsertionState, ProbeInsertion.values(), ProbeInsertion.UNKNOWN),
                targetFoodProbeTemperature = temperature(reported.targetFoodProbeTemperatureC, reported.targetFoodProbeTemperatureF),
                displayTemperature = temperature(reported.displayTemperatureC, reported.displayTemperatureF),
                displayFoodProbeTemperature = temperature(reported.displayFoodProbeTemperatureC, reported.displayFoodProbeTemperatureF),
                startTime = reported.startTime ?: -1,
                targetDuration = reported.targetDuration ?: 0,
                timeToEnd = reported.timeToEnd ?: 0,
                runningTime = reported.runningTime ?: 0,
                programName = reported.program,
                program = program,
                doorState = enumOf(reported.doorState, DoorState.values(), DoorState.UNKNOWN),
                snapshotDone = reported.snapshotDone ?: "",
                cavityLight = if (reported.cavityLight == true) ApplianceSwitchState.ON else ApplianceSwitchState.OFF,
            )
        }

        private fun temperature(celsius: Int?, fahrenheit: Int?): Temperature =
            Temperature((celsius ?: 0).toDouble(), (fahrenheit ?: 0).toDouble())

        /** The entry of [entries] named [name] exactly; [unknown] for none or any other name. */
        fun <T : Enum<T>> enumOf(name: String?, entries: Array<T>, unknown: T): T =
            entries.firstOrNull { it.name == name } ?: unknown
    }
}
