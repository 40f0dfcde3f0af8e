/*
 * Opens a URI string in whichever activity handles ACTION_VIEW, started from the context held by
 * AppContextHolder, and reports the outcome as a Boolean; subclasses inherit openUri unchanged.
 */
package app.connectivity2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.ui10.AppContextHolder
import app.ui10.logDebug
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseUriLauncher : KoinComponent {

    private val logger: CellularParser by inject()

    fun openUri(uriString: String): Boolean {
        var success = false

        try {
            // Only spaces are percent-encoded here; every other character goes to Uri.parse as
            // given.
            val fixedUri = uriString.replace(" ", "%20")

            Intent(Intent.ACTION_VIEW).apply {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
                // activity, such as an application context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                data = Uri.parse(fixedUri)
            }.also {
                AppContextHolder.context?.startActivity(it)
            }

            success = true
        } catch (e: NullPointerException) {
            logDebug(logger, "Failed to start activity: " + e.message, null, 6)
        } catch (e: ActivityNotFoundException) {
            logDebug(logger, "Failed to start activity: " + e.message, null, 6)
        }

        return success
    }
}
