/*
 * Bundles a service creator and a request executor as read-only constructor properties, with no
 * logic.
 */
package app.connectivity2

import app.network.ServiceCreator
import app.request.RequestExecutor

class ConnectivityRepository(
    val serviceCreator: ServiceCreator,
    val requestExecutor: RequestExecutor,
)
