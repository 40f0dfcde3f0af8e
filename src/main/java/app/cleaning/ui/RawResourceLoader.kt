package app.cleaning.ui

import com.ixretra.oneapp.android.OneApp

import components.appContext
import dispatch.ActionDispatcher
import files.RawFileLoaded

/**
 * Reads a bundled raw resource and dispatches its bytes under [fileName].
 */
class RawResourceLoader(
    val eventSink: ActionDispatcher,
    val fileName: String
) {
    suspend fun load() {
        // The resource is opened by a fixed resource id, so the bytes dispatched under fileName do
        // not depend on fileName itself.
        val resource = OneApp.appContext().resources.openRawResource(2131755015)
        val bytes = F.g.c(resource)
        val command = RawFileLoaded(fileName, bytes)
        eventSink.dispatch(command)
    }
}
