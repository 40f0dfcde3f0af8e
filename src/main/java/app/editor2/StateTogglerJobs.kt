package app.editor2

import app.animation.LogLevel2
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.snackbar.SnackbarController
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The snackbar jobs that [StateToggler] launches for its kinds 0, 1, 2, 4 and 5 when a map command
 * fails: each shows the map editor's save-failed warning, as its kinds 3 (SaveFailedNotice) and
 * default (SaveFailedSnackbar) and every other save-failed job of this package do (no file gives
 * another text for these kinds). The Java callers pass a null continuation, as to the Java jobs.
 */
open class MapSaveFailedJob(
    private val snackbarController: SnackbarController,
    @Suppress("unused") private val labelResolver: LabelResolver,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarController.showSnackbarWithDefaults(LogLevel2.WARNING, ResourceStrings.getString2(Keys.keyOf("snackbar_save_failed")))
    }
}

/** [StateToggler] kind 0. */
class AppConfig(snackbarController: SnackbarController, labelResolver: LabelResolver, continuation: Continuation<*>?) :
    MapSaveFailedJob(snackbarController, labelResolver, continuation)

/** [StateToggler] kind 1. */
class ConnectivityChange(snackbarController: SnackbarController, labelResolver: LabelResolver, continuation: Continuation<*>?) :
    MapSaveFailedJob(snackbarController, labelResolver, continuation)

/** [StateToggler] kind 2. */
class CookerHoodFilter(snackbarController: SnackbarController, labelResolver: LabelResolver, continuation: Continuation<*>?) :
    MapSaveFailedJob(snackbarController, labelResolver, continuation)

/** [StateToggler] kind 4. */
class TermsResponse(snackbarController: SnackbarController, labelResolver: LabelResolver, continuation: Continuation<*>?) :
    MapSaveFailedJob(snackbarController, labelResolver, continuation)

/** [StateToggler] kind 5. */
class StatusSync(snackbarController: SnackbarController, labelResolver: LabelResolver, continuation: Continuation<*>?) :
    MapSaveFailedJob(snackbarController, labelResolver, continuation)
