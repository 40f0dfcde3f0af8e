/*
 * Collects appliance updates for sourceId into a RoutineListState and is launched from
 * MainViewModel's init.
 */
package app.remote

import app.dispatch.MappedFlow
import app.flow.ChainedFlow

internal suspend fun MainViewModel.collectScreenEvents() {
    ChainedFlow(MappedFlow(applianceStateSource.observeAppliance(sourceId, false), 5), 1)
        .collect(RoutineListState(this, 1))
}
