package app.settings.commands

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.flow.CommandChannel
import app.startup.InitApp
import app.viewmodel2.FlowViewModel
import com.ixretra.oneapp.android.OneApp
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The app storage middleware as the app's Koin builds it: the app's start action asks it to fetch
 * the account's app storage (the fetch itself then goes to the cloud).
 */
@RunWith(RobolectricTestRunner::class)
class StorageMiddlewareTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun theStartActionAsksForTheAppStorage() = runBlocking {
        AndroidKeyStoreForTests.install()
        assertTrue(ApplicationProvider.getApplicationContext<Application>() is OneApp)
        val koin = GlobalContext.get()
        val middleware = koin.get<StorageMiddleware>()
        val state = koin.get<FlowViewModel>().getState()

        val emitted = middleware.handle(state, InitApp, CommandChannel()).toList()

        assertEquals(listOf<Any?>(FetchAppStorage), emitted)
    }
}
