package app.appliance32

import app.ac.commands.DeviceCommandSender
import app.api.ApiResponseEmpty
import app.appliance.model.Appliance
import app.ui11.applyApplianceTransformWithDefaults
import wellbeing.AmbientMode
import wellbeing.OnOffState3
import wellbeing.WellbeingAirPurifier

/** The air quality light of a purifier switched on or off, as SetCarpetBoostAction sends it. */
private fun aqiLightMode(on: Boolean): AmbientMode = if (on) AmbientMode.On else AmbientMode.Off

/** Sends the air quality light on or off. */
suspend fun DeviceCommandSender.sendAqiLightCommand(applianceId: String, on: Boolean): ApiResponseEmpty =
    sendAqiLightCommand(applianceId, aqiLightMode(on))

/** The purifier with its air quality light on or off (the optimistic update); other appliances unchanged. */
fun Appliance.withAqiLight(on: Boolean): Appliance =
    if (this is WellbeingAirPurifier) copy(aqiLight = aqiLightMode(on)) else this

/**
 * The quiet fan change that SetCarpetBoostAction emits (as `ApplianceWrapper(id, OnOffState3.Off,
 * null, {})`) when it turns the boost on: an [UpdateQuietFan] with those values.
 */
fun ApplianceWrapper(
    applianceId: String,
    quietFan: OnOffState3,
    favorites: List<Preference>?,
    progress: (Boolean) -> Unit,
): UpdateQuietFan = UpdateQuietFan(applianceId, quietFan, favorites, progress = progress)

/**
 * The appliance transform in the form the purifier actions call it (`ApplianceMapper.x(appliance =
 * ..., purifier = ...)`, imported under that name): app.ui11's applyApplianceTransformWithDefaults.
 */
object ApplianceTransforms {
    fun applyApplianceTransformWithDefaults(
        appliance: Appliance,
        ac: (Appliance) -> Appliance = { it },
        wellVerbier: (Appliance) -> Appliance = { it },
        purifier: (Appliance) -> Appliance = { it },
        wellA5A7: (Appliance) -> Appliance = { it },
        pureA9: (Appliance) -> Appliance = { it },
        pureI9: (Appliance) -> Appliance = { it },
        rvcGeneral: (Appliance) -> Appliance = { it },
        muju: (Appliance) -> Appliance = { it },
        dehumidifier: (Appliance) -> Appliance = { it },
    ): Appliance = appliance.applyApplianceTransformWithDefaults(
        ac, wellVerbier, purifier, wellA5A7, pureA9, pureI9, rvcGeneral, muju, dehumidifier,
    )
}
