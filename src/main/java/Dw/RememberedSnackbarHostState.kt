package Dw

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer

/** The remembered snackbar host state of a screen, as the compiled favourites screens get it. */
object RememberedSnackbarHostState {
    @JvmStatic
    fun d(composer: Composer): SnackbarHostState {
        val remembered = composer.rememberedValue()
        if (remembered is SnackbarHostState) return remembered
        val state = SnackbarHostState()
        composer.updateRememberedValue(state)
        return state
    }
}
