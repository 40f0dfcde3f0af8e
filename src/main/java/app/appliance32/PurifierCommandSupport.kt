package app.appliance32

import app.api.TextKey
import app.appliance.model.Appliance
import app.ui11.applyApplianceTransformWithDefaults
import wellbeing.WellbeingAirPurifier
import wellbeing.WellbeingDehumidifier

// What the purifier's target actions of this package (SetAutoMopWashAction ...) use under other
// names or shapes than the classes give them.

/** A command that failed, with the text of its message, as the purifier actions emit it to their error flow. */
data class ApiError(val message: TextKey)

/**
 * The progress callback of a purifier command (held as `Function1<*, *>`), told whether the command
 * is in flight.
 */
@Suppress("UNCHECKED_CAST")
internal operator fun Function1<*, *>.invoke(inProgress: Boolean) {
    (this as (Boolean) -> Any?).invoke(inProgress)
}

/** The appliance with its target humidity set to [target] (the optimistic update); appliances with none unchanged. */
fun Appliance.withTargetHumidity(target: Int): Appliance = when (this) {
    is WellbeingAirPurifier -> copy(targetHumidity = target)
    is WellbeingDehumidifier -> copy(targetHumidity = target)
    else -> this
}

/**
 * The appliance transform in the form the purifier's humidity action calls it (`ApplianceMapper.x(appliance =
 * ..., humidifier = ..., purifier = ...)`, imported under that name): [purifier] for the purifier
 * (app.ui11's `purifier` transform), [humidifier] for the other purifiers that hold a target humidity
 * (its `wellVerbier` and `muju` transforms).
 */
object PurifierTransforms {
    fun applyApplianceTransformWithDefaults(
        appliance: Appliance,
        humidifier: (Appliance) -> Appliance = { it },
        purifier: (Appliance) -> Appliance = { it },
    ): Appliance = appliance.applyApplianceTransformWithDefaults(
        wellVerbier = humidifier,
        purifier = purifier,
        muju = humidifier,
    )
}

/**
 * The appliance transform in the form the purifier's UI light action calls it (`ApplianceMapper.x(appliance,
 * purifier = ..., purifierWithUvLight = ..., purifierWithPlasma = ...)`, imported under that name): [purifier]
 * for the Pure A9 (WellbeingPurifier); the air purifier (WellbeingAirPurifier, the class that holds the UV
 * light) gets [purifierWithUvLight] and then [purifierWithPlasma], as no file tells the air purifiers with
 * a UV light from those with plasma apart; other appliances are unchanged.
 */
object UiLightTransforms {
    fun applyApplianceTransformWithDefaults(
        appliance: Appliance,
        purifier: wellbeing.WellbeingPurifier.() -> wellbeing.WellbeingPurifier = { this },
        purifierWithUvLight: WellbeingAirPurifier.() -> WellbeingAirPurifier = { this },
        purifierWithPlasma: WellbeingAirPurifier.() -> WellbeingAirPurifier = { this },
    ): Appliance = when (appliance) {
        is wellbeing.WellbeingPurifier -> appliance.purifier()
        is WellbeingAirPurifier -> appliance.purifierWithUvLight().purifierWithPlasma()
        else -> appliance
    }
}

/** Whether the ionizer is to be on, under the name the purifier's ionizer action reads it by. */
internal val UpdateIonizerCommand.enabled: Boolean get() = ionizer

/**
 * The appliance with its target temperature set to [target] (the optimistic update of SetCarpetAvoidAction):
 * no purifier model of this tree holds a target temperature, so the appliance as it is.
 */
@Suppress("UNUSED_PARAMETER")
fun Appliance.withTargetTemperature(target: Int): Appliance = this

/** Sends the target temperature [targetTemperature] to [applianceId], as SetCarpetAvoidAction calls it. */
suspend fun app.ac.commands.DeviceCommandSender.sendUvLightCommand(applianceId: String, targetTemperature: Int) =
    sendFavoriteCommand(applianceId, app.wellbeing.network.CommandPayload(targetTemperature = targetTemperature))
