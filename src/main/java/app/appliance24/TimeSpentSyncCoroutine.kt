/*
 * Sends the session timer's elapsed time, in whole minutes, as a time-spent cooking event; for
 * example, 150 seconds gives 2, and no timer sends 0.
 */
package app.appliance24

import appliance.cooking.ui.CookingEntryEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.time.DurationUnit
import app.appliance24.updateTimeSpent

class TimeSpentSyncCoroutine(private val viewModel: CookingSession) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(param: CoroutineScope) {
        viewModel.updateTimeSpent(CookingEntryEvent.TIME_SPENT_MINUTES, elapsed = viewModel.timer?.elapsedNow()?.toLong(DurationUnit.MINUTES) ?: 0L)
    }
}
