/*
 * Holds a DetailApi, a RequestExecutor and a DispatcherProvider; it declares no methods.
 */
package app.detail

import app.config8.DispatcherProvider
import app.request.RequestExecutor

class DetailRepository(
    val detailApi: DetailApi,
    val requestExecutor: RequestExecutor,
    val dispatcherProvider: DispatcherProvider,
)
