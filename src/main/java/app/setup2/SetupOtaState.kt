package app.setup2

import app.appliance.model2.ListItem
import app.appliance.series.ApplianceSeries
import app.ota.OtaStep

/**
 * The firmware update part of the setup: where the appliance's update stands, the appliance's
 * series where known, the networks the phone saved (shown when a scan finds none), and whether
 * the last network list was filtered.
 */
data class SetupOtaState(
    val otaInfo: SetupOtaInfo = SetupOtaInfo(),
    val series: ApplianceSeries? = null,
    val savedNetworks: List<ListItem>? = null,
    val networksFiltered: Boolean = false,
)

/** The appliance's firmware update during setup; [step] is null while no update runs. */
data class SetupOtaInfo(val step: OtaStep? = null) {
    fun currentStep(): OtaStep? = step
}
