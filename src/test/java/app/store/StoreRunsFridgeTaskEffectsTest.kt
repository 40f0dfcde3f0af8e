package app.store

import app.api.ErrorResponse
import app.api.Keys
import app.api.TextKey
import app.appliance.task.SubmitFeedback
import app.coldstorage.FoodProgram
import app.coldstorage.ProgramEntry
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The store that OneApp's Koin builds runs the fridge programs' task effects
 * (app.appliance.task.JalreFenHandler): a comment on a program's food type goes to the feedback
 * repository, and with no one signed in its refusal (no token, 401) comes back to the store.
 */
@RunWith(RobolectricTestRunner::class)
class StoreRunsFridgeTaskEffectsTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun aFoodTypeCommentReachesTheFeedbackRepository() = runBlocking {
        val store = KoinPlatform.getKoin().get<FlowViewModel>()
        val refused = CoroutineScope(Dispatchers.Default).async(start = CoroutineStart.UNDISPATCHED) {
            store.events.first { it is ErrorResponse } as ErrorResponse
        }
        store.dispatch(SubmitFeedback(FoodProgram.MARINATE, FoodType, "Too salty"))
        assertEquals(401, withTimeout(5_000) { refused.await() }.code)
    }

    private object FoodType : ProgramEntry {
        override fun getId(): Long = 1
        override fun getName(): String = "Meat"
        override fun getIcon(): String = ""
        override fun getTitle(): TextKey = Keys.keyOf("Meat")
    }
}
