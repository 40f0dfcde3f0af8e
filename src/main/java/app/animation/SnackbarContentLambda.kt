/*
 * Adapts SnackbarContent to a three-argument function that takes the SnackbarData, the Composer
 * and Compose's change flags, so it can be passed where a composable lambda is expected.
 */
package app.animation

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composer
import caldatia.SnackbarContent

class SnackbarContentLambda(private val kind: Int) : Function3<Any?, Any?, Any?, Any> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val snackbarData = p1 as SnackbarData
        val composer = p2 as Composer

        // Compose change flags: mark whether the data changed, skip when nothing did
        var flags = (p3 as Number).toInt()
        if ((flags and 0x6) == 0) {
            flags = flags or if (composer.changed(snackbarData)) 0x4 else 0x2
        }

        // Example: flags 0 with unchanged data become 0x2, and 0x2 and 0x13 is 0x2, not 0x12, so
        // the content is drawn rather than skipped.
        if ((flags and 0x13) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            SnackbarContent(snackbarData = snackbarData, composer = composer, i = flags and 0xE)
        }

        return Unit
    }

    companion object {
        val Content = SnackbarContentLambda(0)
        val ContentIt = SnackbarContentLambda(1)
    }
}
