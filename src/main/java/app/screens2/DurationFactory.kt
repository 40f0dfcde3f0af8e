package app.screens2

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.navigation9.composeInto
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** Builds the durations the insight feeds report. */
object DurationFactory {
    /** The duration of [seconds] seconds (the unit the weekly insights give times in). */
    fun durationOf(seconds: Long): Duration = seconds.seconds

    /**
     * The destination of selectApplianceRoute in the compiled form app.navigation9.DestinationComposer calls:
     * the task appliance picker ([TaskAppliancePicker]) under its title key.
     */
    @JvmStatic
    fun DurationScreen(navController: NavController, composer: Composer, changed: Int) {
        composeInto(composer, changed) { TaskAppliancePicker("DurationScreen", navController) }
    }
}
