package app.screens2

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.navigation9.showPlainDestination
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** Builds the durations the insight feeds report. */
object DurationFactory {
    /** The duration of [seconds] seconds (the unit the weekly insights give times in). */
    fun durationOf(seconds: Long): Duration = seconds.seconds

    /**
     * The duration destination in the compiled form app.navigation9.DestinationComposer calls. No
     * file gives its content: it shows its title key and a back button.
     */
    @JvmStatic
    fun DurationScreen(navController: NavController, composer: Composer, changed: Int) {
        showPlainDestination("DurationScreen", navController, composer, changed)
    }
}
