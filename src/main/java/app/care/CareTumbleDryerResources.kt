package app.care

import app.alerts.AlertEntry
import app.internal.ApplianceDisconnect
import app.internal.CycleData
import app.internal.MelroZaModel
import care.appliance.dryer.TumbleDryerComponentData

/**
 * The care resources of a tumble dryer: the care model over the dryer's [componentData] (a tumble dryer's component data). The
 * dryer's own models give the texts and states of the care screens; this class gives what is
 * common to them, the dryer's cycle data and its anti-crease time ([cycleDetails]).
 */
abstract class CareTumbleDryerResources(
    stateSource: ApplianceDisconnect,
    statuses: List<AlertEntry>,
    @get:JvmName("componentDataValue") val componentData: CycleData,
) : MelroZaModel(stateSource, statuses) {

    override fun getComponentData(): CycleData = componentData

    /** The anti-crease phase's time of the running cycle, in minutes. */
    val cycleDetails: AnticreaseTime
        get() = AnticreaseTime((componentData as? TumbleDryerComponentData)?.anticreaseTime ?: 0)

    /** A time of the anti-crease phase: [value] minutes. */
    data class AnticreaseTime(val value: Int)
}
