package app.routes

import app.network.FeedItem

/**
 * The paths of the appliance's local ECP endpoints, under the appliance's base address: each is
 * the endpoint's name, followed by [suffix] (a query, when the call has one).
 */
object EndpointPaths {
    fun format(endpoint: FeedItem, suffix: String = ""): String = "/" + endpoint.name + suffix
}
