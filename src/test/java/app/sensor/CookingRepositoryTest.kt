package app.sensor

import app.api.textKey
import app.connectivity2.localized
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The oven's status text, the repository from the app's Koin: where the program's title cannot be
 * fetched, or the program is unsupported, the status is the generic heating-up text.
 */
@RunWith(RobolectricTestRunner::class)
class CookingRepositoryTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun withoutAFetchedTitleTheStatusIsHeatingUp() {
        AndroidKeyStoreForTests.install()
        val repository = GlobalContext.get().get<CookingRepository>()
        val heatingUp = textKey("Status_HeatingUp_Title").localized()
        assertEquals(heatingUp, runBlocking { repository.getStatusText("oven-1", "Bread", false) })
        assertEquals(heatingUp, runBlocking { repository.getStatusText("oven-1", "Bread", true) })
    }
}
