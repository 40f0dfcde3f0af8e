package app.ui11

import app.ac.EntityConverter
import app.ac.VacuumStateUpdater
import app.appliance.model.Appliance
import app.appliance32.ApplianceSocketChange
import app.appliance32.LoadAirQualityHistoricalDataDone
import app.appliance32.LoadLatestOutdoorAirQualityValueDone
import app.appliance32.applyTo
import app.wellbeing.reducer.Action2

/**
 * The appliance transforms in the shape that the appliance list's reducer (app.core2.ApplianceReducer)
 * calls them (`ApplianceMapper.x(...)`, imported under that name: app.ui11's
 * ApplianceMapper is the screens' event type and ApplianceMapper2 a file of functions). An appliance
 * model replaces the appliance it updates, and what its socket reported goes through its type's state
 * mapper, a sensor's history loaded (LoadAirQualityHistoricalDataDone) goes into the appliance's reading of
 * that sensor, and the latest outdoor value (LoadLatestOutdoorAirQualityValueDone) into that reading's outdoor value;
 * the status, robot and command results keep the appliance as it is, as this tree's appliance models hold none of the
 * values they carry.
 */
object ApplianceMapper3 {
    /** The status of [appliance] was updated (its hours count and last time on): the appliance as it is. */
    @JvmStatic
    fun applyApplianceTransformWithDefaults(
        appliance: Appliance,
        hours: Int,
        lastOnTime: Long? = null,
        entityConverter: EntityConverter? = null,
    ): Appliance = appliance

    /** [appliance] updated from its new model [data]: the model, when it is the same appliance. */
    @JvmStatic
    fun applyApplianceTransformWithDefaults(appliance: Appliance, data: Appliance): Appliance =
        if (data.id == appliance.id) data else appliance

    /**
     * [appliance] with a result ([action]) for it: what its socket reported ([ApplianceSocketChange]), a sensor's
     * loaded history ([LoadAirQualityHistoricalDataDone]) or its latest outdoor value ([LoadLatestOutdoorAirQualityValueDone])
     * applied to it; any other result, which its model holds no value of, leaves it as it is.
     */
    @JvmStatic
    fun applyApplianceTransformWithDefaults(appliance: Appliance, action: Action2): Appliance =
        (action as? ApplianceSocketChange)?.applyTo(appliance)
            ?: (action as? LoadAirQualityHistoricalDataDone)?.applyTo(appliance)
            ?: (action as? LoadLatestOutdoorAirQualityValueDone)?.applyTo(appliance) ?: appliance

    /** [appliance] with a robot's history ([action]) through [updater]: as it is (no history in its model). */
    @JvmStatic
    fun applyApplianceTransformWithDefaults(appliance: Appliance, action: Action2, updater: VacuumStateUpdater): Appliance =
        appliance

    /**
     * [appliance] with [transform] applied to its robot's live state: this tree's appliance models
     * hold no live robot state, so the appliance as it is.
     */
    @JvmStatic
    fun applyApplianceTransform(appliance: Appliance, transform: (RobotLiveState) -> RobotLiveState): Appliance = appliance
}

/** A robot's live cleaning state as the reducer clears it: the live session and its runtime. */
data class RobotLiveState(val liveCleaning: Any?, val currentCleaningRuntimeSeconds: Long?)
