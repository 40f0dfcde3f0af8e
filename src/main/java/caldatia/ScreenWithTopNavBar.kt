package caldatia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.appliance.viewmodel.BaseEventViewModel
import app.onboarding.ScreenState

/**
 * A screen of [viewModel] in a panel with a top bar: [panel] gives back the composable lambda
 * object that is drawn as its body.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ScreenWithTopNavBar(screenState: ScreenState, viewModel: BaseEventViewModel, panel: () -> Any?) {
    app.ui5.FullPanel(
        content = {
            val body = panel()
            if (body is Function2<*, *, *>) {
                (body as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
            }
        },
    )
}
