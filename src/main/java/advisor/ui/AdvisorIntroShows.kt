@file:JvmName("AdvisorIntroShows")
package advisor.ui

import app.connectivity2.StorageMode
import appliance.clean.CareAdvisorUserSelection
import appliance.clean.CommandQueue
import java.util.concurrent.TimeUnit

// What the care advisor's buttons (app.navigation.SwitchActionLambda) read from and keep in the care
// features' local store: how often and when the advisor's intro was shown, and the last selection.

/** The number kept under [key] (how often the intro was shown); 0 when none is kept. */
fun getCount(queue: CommandQueue, key: String): Int =
    queue.storage.getCached<Int>(StorageMode.Persistent, key) ?: 0

/**
 * How long ago the time kept under [key] was (when the intro was last shown), in whole days;
 * Long.MAX_VALUE when no time is kept. The unit is a placeholder: no file gives it.
 */
fun getAge(queue: CommandQueue, key: String): Long {
    val shownAt = queue.storage.getCached<Long>(StorageMode.Persistent, key) ?: return Long.MAX_VALUE
    return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - shownAt)
}

/** Records one more showing of the intro: the count under [countKey] goes up, the time under [timeKey] is now. */
fun recordShow(queue: CommandQueue, countKey: String, timeKey: String) {
    queue.storage.putCached(StorageMode.Persistent, countKey, getCount(queue, countKey) + 1)
    queue.storage.putCached(StorageMode.Persistent, timeKey, System.currentTimeMillis())
}

/** The last care advisor selection kept (CommandQueue.submit); null when none is kept. */
internal fun snapshot(queue: CommandQueue): CareAdvisorUserSelection? =
    queue.storage.getCached<CareAdvisorUserSelection>(StorageMode.Persistent, "LastCareAdvisorUserSelection")
