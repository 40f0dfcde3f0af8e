/*
 * Restart block that composes ScreenContent2's loading indicator again, passing the stored changed
 * flags with the lowest bit set.
 */
package loaders

import androidx.compose.runtime.Composer
import app.ui10.ScreenContent2

/** Composes the loading indicator again ([kind] 24). */
class LoaderRestart(val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ScreenContent2.LoadingIndicator(changed or 1, composer)
    }
}
