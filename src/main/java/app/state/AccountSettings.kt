package app.state

import app.support.ValueSupplier

/**
 * Where the assisted-cooking steps of an appliance come from: the steps of the program last used
 * on the appliance ([applianceId]), or on one of its cavities ([cavityId]).
 */
interface AccountSettings {
    suspend fun fetchSteps(applianceId: String): ValueSupplier<List<String>>

    suspend fun fetchSteps(applianceId: String, cavityId: String): ValueSupplier<List<String>>
}
