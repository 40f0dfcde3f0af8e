/*
 * The tests build each logger with a factory lambda that receives a SnackbarController wired to a
 * real SnackbarHostState. The returned object is called as a two-argument function with the
 * running scope and null, and the host's current snackbar visuals are read back. Each test then
 * checks the snackbar's level and message and the state cells it handed in. The logger forms
 * differ in argument order and in which cells they write.
 */
package app.refresh

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import app.animation.LogLevel2
import app.api.Keys
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.messages.AppSnackbarVisuals
import app.snackbar.SnackbarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The sign-in screen's snackbar coroutines: each marks its state and shows the
 * snackbar of its key at its level.
 */
class ErrorLoggerTest {

    /**
     * All three tests share this key, and the expected message is looked up from the same key, so
     * no test depends on the resolved text.
     */
    private val key: TextKey = Keys.keyOf("Error_InvalidEmailOrPassword")

    /** Runs [job] against a snackbar host and hands back what the host shows. */
    private fun shown(job: (SnackbarController) -> Any?): AppSnackbarVisuals = runBlocking {
        val host = SnackbarHostState()
        // Unconfined runs whatever the controller starts on ui in the calling thread up to its
        // first suspension, so the snackbar is already current when invoke returns.
        val ui = CoroutineScope(Dispatchers.Unconfined)
        try {
            @Suppress("UNCHECKED_CAST")
            (job(SnackbarController(ui, host)) as Function2<Any?, Any?, Any?>).invoke(this, null)
            // The !! fails the test with a NullPointerException when the logger showed nothing.
            host.currentSnackbarData!!.visuals as AppSnackbarVisuals
        } finally {
            // A shown snackbar stays suspended until dismissed, and runBlocking does not wait for
            // this separate scope, so cancelling it ends that pending work.
            ui.cancel()
        }
    }

    @Test
    fun aRefusedSignInShowsItsErrorAsAWarningAndKeepsTheKey() {
        // The cell starts at null, so holding the key afterwards proves the logger wrote it.
        val error = mutableStateOf<Any?>(null)

        val snackbar = shown { ErrorLogger(key, it, LabelResolver(), error, null) }

        assertEquals(LogLevel2.WARNING, snackbar.type)
        assertEquals(ResourceStrings.getString2(key), snackbar.message)
        assertEquals(key, error.value)
    }

    @Test
    fun theStatusFormAlsoRaisesItsFlag() {
        // The flag starts false, so reading true afterwards shows the status form raised it.
        val flag = mutableStateOf<Any?>(false)
        val selected = mutableStateOf<Any?>(null)

        val snackbar = shown { StatusLogger2(flag, key, it, LabelResolver(), selected, null) }

        assertEquals(LogLevel2.WARNING, snackbar.type)
        assertEquals(true, flag.value)
        assertEquals(key, selected.value)
    }

    @Test
    fun theWarningFormOnlyShowsTheSnackbar() {
        // This form takes the controller first and the key third, and gets no state cell.
        val snackbar = shown { WarningLogger(it, LabelResolver(), key, null) }

        assertEquals(LogLevel2.WARNING, snackbar.type)
        assertEquals(ResourceStrings.getString2(key), snackbar.message)
    }
}
