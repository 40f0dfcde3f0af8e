package app.recipe2

import app.appliance.model.Appliance
import app.cache.HoodSocketHandler
import app.cache.delayedCallback
import app.socket2.MetricsEntity
import hood.state.HoodStateMapper

/*
 * The hood's pending command groups and metric updates under the names HoodApplianceManager
 * gives them; each hands on to the socket handler's or the state mapper's own step.
 */

/** Drops the pending command group [key] (its waiter is cancelled). */
internal fun HoodSocketHandler.removeCommandGroup(key: String) = cancelJob(key)

/** Waits for the command group [key] to be settled by metrics; after the timeout [onTimeout] gets the key and the group is dropped. */
internal suspend fun HoodSocketHandler.awaitCommandGroup(key: String, onTimeout: (String) -> Unit) =
    delayedCallback(this, onTimeout, key)

/** Matches [metrics] against the pending command groups, settling the ones they complete. */
internal suspend fun HoodSocketHandler.processMetrics(metrics: ArrayList<MetricsEntity>) = processMessages(metrics)

/** The hood [current] with [metrics] applied. */
internal fun HoodStateMapper.updateFromMetrics(current: Appliance, metrics: List<MetricsEntity>, observer: Any?): Appliance? =
    withLines(current, ArrayList(metrics), null)
