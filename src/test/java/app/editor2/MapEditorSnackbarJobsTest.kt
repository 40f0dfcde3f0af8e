package app.editor2

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import app.animation.LogLevel2
import app.connectivity2.LabelResolver
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SnackbarJobs

/**
 * The map editor's failure jobs: each shows a warning snackbar on the screen's host. The texts
 * come from the key table, whose entries here hold their own key names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapEditorSnackbarJobsTest {

    @get:Rule
    val jobs = SnackbarJobs()

    @Test
    fun aFailedDeleteEndsLoadingAndWarns() {
        val loading = mutableStateOf<Any?>(true)
        jobs.run(ShowDeleteMapErrorJob(loading, jobs.snackbars, LabelResolver(), null))
        assertEquals(false, loading.value)
        assertEquals(LogLevel2.WARNING, jobs.shown().type)
        assertEquals("Snackbar_DeleteMap_Err", jobs.shown().message)
    }

    @Test
    fun aFailedSaveWarnsWithTheSaveFailedText() {
        jobs.run(ShowSaveFailedJob(jobs.snackbars, LabelResolver(), null))
        assertEquals(LogLevel2.WARNING, jobs.shown().type)
        assertEquals("snackbar_save_failed", jobs.shown().message)
        assertEquals(true, jobs.shown().withDismissAction)
    }
}
