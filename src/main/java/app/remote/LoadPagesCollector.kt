/*
 * Streams appliance state for sourceId through two flow wrappers into a StateCollector that
 * carries the request and its parameters.
 */
package app.remote

import app.appliance.filter.RequestParams
import app.dispatch.MappedFlow
import app.flow.ChainedFlow
import app.request.Request

internal suspend fun MainViewModel.collectLoadPages(request: Request, params: RequestParams) {
    ChainedFlow(MappedFlow(applianceStateSource.observeAppliance(sourceId, false), 4), 1)
        .collect(StateCollector(this, request, params, 0))
}
