/*
 * Checks FilterWrappedItemsCoroutine, which is built from a LoadCapabilitiesDone and invoked with
 * a FlowCollector. For each robot cleaner in the loaded list, built here as ApplianceWrapper, it
 * emits an ApplianceItemCommand with that robot's id, in list order. Other appliances add nothing,
 * and a null list emits nothing.
 */
package app.appliance32

import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.core2.LoadCapabilitiesDone
import cleaning.Alignment
import cleaning.ApplianceWrapper
import cleaning.CleaningRepetition
import cleaning.CleaningScope
import cleaning.CleaningStatus
import cleaning.Direction
import cleaning.MopMode
import cleaning.Placement
import cleaning.Stretch
import cleaning.VacuumMode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import wellbeing.RvcVariant
import testsupport.plainAppliance

/** After the capabilities load, each robot cleaner gets its own item command; other appliances none. */
class FilterWrappedItemsCoroutineTest {

    /**
     * One creation time shared by every appliance in the file.
     */
    private val created = LocalDateTime(2026, 1, 1, 0, 0)

    /**
     * Fills the wrapper's many constructor arguments with each enum's first entry or with null.
     * Only the id, name and serial number differ between robots.
     */
    private fun robot(id: String) = ApplianceWrapper(
        id, "Robot $id", ApplianceType.WellbeingGordias, created, null, ConnectionState.Connected,
        RvcVariant.entries.first(), null, null, Placement.entries.first(), null, null,
        VacuumMode.entries.first(), MopMode.entries.first(), "1.0", "SN-$id",
        CleaningRepetition.entries.first(), CleaningStatus.entries.first(), Direction.entries.first(), 80,
        CleaningScope.entries.first(), emptyList(), null, Alignment.entries.first(), null, null, null, null,
        null, null, null, Stretch.entries.first(), null, null,
    )

    /**
     * A non-robot appliance placed between the two robots, to show it is skipped.
     */
    private val oven = plainAppliance("oven-1", ApplianceType.Oven, "Oven", created)

    /**
     * Runs the coroutine to completion inside runBlocking and returns what it emitted, in emission
     * order.
     */
    private fun emitted(done: LoadCapabilitiesDone): List<Any?> = runBlocking {
        val sent = mutableListOf<Any?>()
        FilterWrappedItemsCoroutine(done).invoke(FlowCollector { sent += it })
        sent
    }

    @Test
    fun everyRobotCleanerGetsAnItemCommandInOrder() {
        val sent = emitted(LoadCapabilitiesDone(listOf(robot("r1"), oven, robot("r2"))))
        // r1 and r2 keep their order around the oven, each with null as the second argument.
        assertEquals(listOf(ApplianceItemCommand("r1", null), ApplianceItemCommand("r2", null)), sent)
    }

    @Test
    fun noAppliancesSendNothing() {
        // A LoadCapabilitiesDone carrying null instead of a list.
        assertTrue(emitted(LoadCapabilitiesDone(null)).isEmpty())
    }
}
