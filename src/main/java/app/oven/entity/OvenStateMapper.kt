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

    override fun withLines(appliance: Appliance?, arrayList: java.util.ArrayList<*>?, observer: Observer?): Appliance? = appliance

    override fun withCharge(appliance: Appliance?, appliance2: Appliance?): Appliance? = appliance2 ?: appliance

    override fun withOrigin(appliance: Appliance?, capabilities: Capabilities?): Appliance? = appliance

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
