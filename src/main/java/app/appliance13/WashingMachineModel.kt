package app.appliance13

import app.dorrevo.DorreVo

/**
 * A washing machine among the appliance models (seen only as a type: checks, parameters and
 * casts); beyond [ApplianceModel] it carries the washer's DorreVo (its drying sync with a dryer),
 * which [copy] replaces.
 */
interface WashingMachineModel : ApplianceModel {
    val dorreVo: DorreVo

    /** The store of the washer's components (what it reports and what the app changed). */
    val componentsManager: app.optimistic.ApplianceRepository

    fun copy(dorreVo: DorreVo): WashingMachineModel
}
