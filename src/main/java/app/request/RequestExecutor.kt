/*
 * Groups five collaborators given at construction into one holder; it adds no behaviour, and each
 * stays readable as a public val.
 */
package app.request

import app.config8.DispatcherProvider
import app.connectivity2.HeaderProvider
import app.platform.ConnectionState
import app.platform.Storage
import app.platform.TimeSource

class RequestExecutor(
    val dispatcherProvider: DispatcherProvider,
    val headerProvider: HeaderProvider,
    val connectionState: ConnectionState,
    val storage: Storage,
    val timeSource: TimeSource,
)
