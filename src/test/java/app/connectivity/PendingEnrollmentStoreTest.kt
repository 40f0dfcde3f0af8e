/*
 * Tests PendingEnrollmentStore and RetryProvisioningStore over a real CacheManager on plain Json,
 * inside the application context and Koin setup supplied by the AppContextKoin rule. The cache is
 * lazy, so it is built on first use inside a test, after the rule has started.
 */
package app.connectivity

import android.app.Application
import app.connectivity2.CacheManager
import app.provisioning.redux.ClosedProvisions
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextKoin

/** The enrolment stores over the persistent cache: pending enrolments and the retry-provisioning entry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PendingEnrollmentStoreTest {

    @get:Rule
    val context = AppContextKoin()
    private val cache: CacheManager by lazy { CacheManager(Json) }

    @Test
    fun nothingStoredLoadsAsAnEmptyList() {
        assertEquals(PendingEnrollmentList(emptyList()), PendingEnrollmentStore(cache).load())
    }

    @Test
    fun aSavedListIsReadBackAndRemovingAnApplianceKeepsTheOthers() {
        val store = PendingEnrollmentStore(cache)
        val oven = PendingEnrollmentData("A1", "Oven", LocalDateTime(2026, 12, 14, 9, 30))
        val hob = PendingEnrollmentData("B2", "Hob", LocalDateTime(2026, 12, 14, 10, 0))
        store.save(PendingEnrollmentList(listOf(oven, hob)))
        // A fresh store over the same cache reads the list back in saved order, so the data lives
        // in the cache and not in the store instance.
        assertEquals(listOf(oven, hob), PendingEnrollmentStore(cache).load().enrollmentList)

        store.removeAppliance("A1")
        assertEquals(listOf(hob), store.load().enrollmentList)
        // An id with no entry changes nothing and does not throw.
        store.removeAppliance("unknown")
        assertEquals(listOf(hob), store.load().enrollmentList)
    }

    @Test
    fun noRetryEntryGivesNoClosedProvisionings() {
        // With no retry entry in the cache, the default ClosedProvisions is returned rather than
        // null.
        assertEquals(ClosedProvisions(), RetryProvisioningStore(cache).getRetryProvisioning())
    }
}
