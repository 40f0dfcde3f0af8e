package app.state

import app.support.ValueSupplier

/**
 * Where the assisted-cooking steps of an appliance come from (app.screens2.getWelveViaSteps): the
 * path to the program last sent to the appliance ([applianceId]), or the steps to the program
 * [programName] in its program tree.
 */
interface AccountSettings {
    suspend fun fetchSteps(applianceId: String): ValueSupplier<List<String>>

    suspend fun fetchSteps(applianceId: String, programName: String): ValueSupplier<List<String>>
}
