package app.remote.ui

import androidx.navigation.NavController
import app.animation.LogLevel2
import app.connectivity2.LabelResolver
import app.core2.UpdateApplianceNameEffect
import app.snackbar.SnackbarController
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.CareStoreEffect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The store's effects, under the name the rename screen follows them by ([observeSettings]). */
val FlowViewModel.settings: Flow<CareStoreEffect>
    get() = effects

/**
 * Handles the store's effects on the rename screen (kind 0, the only kind): a rename result shows
 * its message as a snackbar, and a successful rename leaves the screen.
 */
class EffectHandler(
    private val navigator: NavController,
    private val content: LabelResolver,
    private val snackbarController: SnackbarController,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is UpdateApplianceNameEffect) {
            val level = if (value.success) LogLevel2.SUCCESS else LogLevel2.WARNING
            snackbarController.showSnackbar(level, content.getString(value.message))
            if (value.success) navigator.popBackStack()
        }
    }
}
