package app.appliance32

import albevex.ApplianceHandlers
import app.appliance.model.Appliance
import app.socket2.MetricsEntity

/**
 * What the appliance socket reported of one appliance ([metrics], the socket message's metrics of
 * [applianceId]), as [ApplianceSocketUpdates] hands it to the store. The appliance list's reducer applies it
 * ([applyTo]) to the list's copy of the appliance as the list holds it then, so a change that reached the list
 * after the message came and before it was reduced (a command's result) is kept.
 */
data class ApplianceSocketChange(override val applianceId: String, val metrics: List<MetricsEntity>) : ApplianceIdCommand() {

    /**
     * [appliance] with the metrics applied by the state mapper of its type (ApplianceHandlers.resolveHandler,
     * `withLines`); an appliance whose mapper cannot read them stays as it is.
     */
    fun applyTo(appliance: Appliance): Appliance = runCatching {
        ApplianceHandlers.resolveHandler(appliance.type).withLines(appliance, ArrayList(metrics), null)
    }.getOrNull() ?: appliance
}
