/*
 * UpdateRepository holds an UpdateApi and a RequestExecutor; UpdateHandler optionally holds one.
 */
package app.update.data

import app.request.RequestExecutor
import app.update.remote.UpdateApi

class UpdateRepository(
    val updateApi: UpdateApi,
    val requestExecutor: RequestExecutor,
)
