/*
 * Checks that observing the hood filter emits a SetHoodEvsaTec event on the store, then yields the
 * flag of each PropertiesUpdated event while other events are skipped.
 */
package app.appliance.filter

import app.brightness.ProductTier
import app.connectivity2.DatadogLogger
import app.logging4.ThrottledLogger
import app.settings.commands.SetHoodEvsaTec
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import reducers.CombinedReducer

/** Choosing a hood's odor filter: the command sent to the store and the answers passed back. */
class ApplianceDataSourceTest {

    private val store = FlowViewModel(CombinedReducer(), object : State {}, arrayListOf(), ThrottledLogger(DatadogLogger()))

    @Test
    fun sendsTheFilterCommandThenPassesOnEveryUpdateResult() = runBlocking {
        withTimeout(5_000) {
            val sent = async { store.events.first { it is SetHoodEvsaTec } }
            // Waits until the collector for the sent command is subscribed, so the command cannot
            // be emitted before anyone listens.
            store.events.subscriptionCount.first { it == 1 }
            val results = async { ApplianceDataSource(store).observeFilterType("hood-1", ProductTier.PREMIUM).take(2).toList() }
            assertEquals(SetHoodEvsaTec("hood-1", ProductTier.PREMIUM), sent.await())
            // The command collector has finished by now, so a count of one means the data source
            // is listening for updates.
            store.events.subscriptionCount.first { it == 1 }
            store.events.emit("an unrelated event")
            // The unrelated string is dropped, so the two results taken are exactly false, then
            // true.
            store.events.emit(PropertiesUpdated(false))
            store.events.emit(PropertiesUpdated(true))
            assertEquals(listOf(false, true), results.await())
        }
    }
}
