/*
 * Waits ten seconds, passes the appliance id to the callback, then has the owner cancel and drop
 * that id's job.
 */
package app.cache

import kotlinx.coroutines.delay

suspend fun delayedCallback(
    owner: HoodSocketHandler,
    callback: (String) -> Unit,
    applianceId: String
) {
    delay(10000)
    callback(applianceId)
    owner.cancelJob(applianceId)
}
