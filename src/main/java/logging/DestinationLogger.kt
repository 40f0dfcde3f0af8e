/*
 * Logs each navigation destination reached to the Datadog logger at debug level, using the
 * destination's route, or its numeric id when it has no route.
 */
package logging

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Logs each destination the app's navigation reaches (its route), at debug level. */
class DestinationLogger : KoinComponent {
    /**
     * Koin resolves the logger on first use, not when the object is built.
     */
    private val logger: DatadogLogger by inject()

    fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        logger.logDebug("Navigated to ${destination.route ?: destination.id.toString()}", FeatureArea.General)
    }
}
