package billing

import app.oven.entity.Program
import appliance.oven.CavityUnknownKind

/**
 * The paid options (programs bought in the store) an oven cavity offers. Billing is not rebuilt
 * (services from outside): its stand-in answers unpaid, i.e. offers no paid options.
 */
interface BillingService {
    /** The paid options for [applianceId] among its [programs] in [workingMode]; [supportsOHD] is the cavity's flag. */
    fun getAvailableOptions(
        applianceId: String,
        programs: List<Program>,
        workingMode: CavityUnknownKind,
        supportsOHD: Boolean,
    ): List<Any>
}
