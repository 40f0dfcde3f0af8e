package app.country.select

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.screens2.textSamples
import app.ui7.ViewContainerPageState

/**
 * Contents of the view container debug screen, merged by kind: 25 is the
 * container's sample content (app/screens2/ScreenContent.kt's navigationHost), the text samples,
 * which it leaves out while the page state says it is loading.
 */
class ScreenLambda(
    private val flag: MutableState<*>,
    private val state: ViewContainerPageState,
    private val navController: NavController,
    private val hostState: SnackbarHostState,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            else -> if (!state.isLoading) textSamples(0, composer)
        }
    }
}
