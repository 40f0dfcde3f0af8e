@file:JvmName("WhereToClean")
package zones

import androidx.compose.runtime.Composer
import app.connectivity2.LogTag
import app.navigation9.showPlainDestination
import cleaning.CleaningRepetition

/** The "where to clean" header for a cleaning repetition in the compiled form (app.hood.ui.DispatchLambda's default kind). No file gives its content: it shows its title key. */
@Suppress("UNUSED_PARAMETER")
fun showWheretoCleanHeader(
    repetition: CleaningRepetition,
    firstFlag: Boolean,
    secondFlag: Boolean,
    labels: LogTag,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("showWheretoCleanHeader", null, composer, changed)
}
