package app.comments

import androidx.lifecycle.SavedStateHandle
import app.actions2.ActionViewModel
import app.api.Keys
import app.connectivity2.LabelResolver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.AndroidKeyStoreForTests

/**
 * Removing a fridge task from its editor, built as the store screens' factory builds it (its task
 * use cases from the app's Koin): with no signed-in user the removal fails and the delete error shows.
 */
@RunWith(RobolectricTestRunner::class)
class TaskEditViewModelDeleteTest {

    @Before
    fun start() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun aRemovalThatFailsShowsTheDeleteErrorAndStopsLoading() {
        // As StoreViewModelFactory builds it (the factory itself cannot be had yet: its RnPair has no
        // definition), with the same definitions.
        val koin = GlobalContext.get()
        val labels = koin.get<LabelResolver>()
        val model = TaskEditViewModel(
            koin.get<ActionViewModel>(), labels, koin.get(), koin.get(), koin.get(),
            koin.get(), koin.get(), koin.get(),
            SavedStateHandle(mapOf("applianceId" to "F1", "taskId" to "T1")),
        )
        model.onAction(TaskEditAction.DELETE_CONFIRMED)
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }
        assertEquals(false, model.getState().isLoading)
        assertEquals(true, model.message.isError)
        assertEquals(labels.getString(Keys.textKey("Snackbar_DeleteTask_Err")), model.message.text)
    }
}
