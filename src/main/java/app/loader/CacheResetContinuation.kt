/*
 * Subscribes a StateCollector, built with the controller and program id, to the controller's
 * settings flow.
 */
package app.loader

import app.appliance24.StateCollector

internal class CacheResetContinuation(
    private val controller: OvenController,
    private val programId: String
) {

    suspend fun run() {
        controller.dataStore.settings.collect(StateCollector(5, controller, programId))
    }
}
