package galtaza

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** A sync runs the status sync and the appliance-list sync side by side and ends when both have. */
class SyncCoordinatorTest {

    @Test
    fun bothSyncsRunTogetherAndTheSyncWaitsForBoth() = runBlocking {
        val statusGate = CompletableDeferred<Unit>()
        val calls = mutableListOf<String>()
        val controller = object : ApplianceController {
            override suspend fun syncStatus() {
                calls += "status started"
                statusGate.await()
                calls += "status done"
            }

            override suspend fun syncAppliances() {
                calls += "appliances done"
            }
        }

        val sync = async { SyncCoordinator(controller).sync(this) }
        repeat(5) { yield() }
        // The list sync is not held back by the status sync still waiting.
        assertEquals(listOf("status started", "appliances done"), calls)
        assertFalse(sync.isCompleted)

        statusGate.complete(Unit)
        sync.await()
        assertEquals(listOf("status started", "appliances done", "status done"), calls)
    }
}
