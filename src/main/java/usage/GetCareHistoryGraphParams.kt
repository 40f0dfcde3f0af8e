package usage

import app.appliance13.ApplianceModel

/**
 * What GetCareHistoryGraph loads: the usage history of [appliance]; with [useCache] false the
 * repository fetches it anew instead of answering from its cache.
 */
data class GetCareHistoryGraphParams(
    val appliance: ApplianceModel,
    val useCache: Boolean,
)
