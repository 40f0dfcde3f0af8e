package app.broadcast

import android.content.Context
import app.connectivity2.DatadogLogger
import app.ui10.AppContextHolder
import kotlinx.coroutines.Job
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * What one UDP discovery of a robot on the local network shares: the app's [context] (for the
 * Wi-Fi manager that gives the broadcast address), the [logger] its failures go to, and the [job]
 * of the broadcaster while it runs, which the listener cancels once the robot has answered.
 */
class DiscoverySession : KoinComponent {
    /** The application's context; null before the app has started. */
    val context: Context?
        get() = AppContextHolder.application

    val logger: DatadogLogger by inject()

    /** The same logger, under the name the answer listener uses. */
    val log: DatadogLogger
        get() = logger

    /** The running broadcaster; null when none was started. */
    var job: Job? = null
}
