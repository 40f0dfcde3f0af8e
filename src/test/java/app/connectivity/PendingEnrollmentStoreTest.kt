package app.connectivity

import android.app.Application
import android.content.Context
import app.connectivity2.CacheManager
import app.provisioning.redux.ClosedProvisions
import app.ui10.AppContextHolder
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.AndroidKeyStoreForTests

/** The enrolment stores over the persistent cache: pending enrolments and the retry-provisioning entry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PendingEnrollmentStoreTest {

    private lateinit var cache: CacheManager

    @Before
    fun start() {
        AndroidKeyStoreForTests.install()
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.context = app
        startKoin { modules(module { single<Context> { app } }) }
        cache = CacheManager(Json)
    }

    @After
    fun stop() {
        stopKoin()
        AppContextHolder.context = null
    }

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
        assertEquals(listOf(oven, hob), PendingEnrollmentStore(cache).load().enrollmentList)

        store.removeAppliance("A1")
        assertEquals(listOf(hob), store.load().enrollmentList)
        store.removeAppliance("unknown")
        assertEquals(listOf(hob), store.load().enrollmentList)
    }

    @Test
    fun noRetryEntryGivesNoClosedProvisionings() {
        assertEquals(ClosedProvisions(), RetryProvisioningStore(cache).getRetryProvisioning())
    }
}
