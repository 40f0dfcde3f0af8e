package app.ui.common

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import topbar.BackHandlerState

/** What the compiled-form screens build their panel from. */
object ScreenDefaults {
    /** A new snackbar host state, remembered in the composer's current slot. */
    @JvmStatic
    fun newSnackbarHostState(composer: Composer): SnackbarHostState =
        SnackbarHostState().also { composer.updateRememberedValue(it) }

    /**
     * The panel's back action: [onBack] from the top bar's back (or close, when [isClose]) icon
     * and the system back, read out as [contentDescription].
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun backNavigationIcon(
        composer: Composer,
        isClose: Boolean,
        onBack: () -> Unit,
        contentDescription: String?,
        changed: Int,
    ): BackHandlerState = BackHandlerState(onBack, contentDescription)
}
