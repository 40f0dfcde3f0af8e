package app.ui11

import androidx.compose.runtime.Composable
import app.language.LanguageState

/** The language screen for [state]'s view model and navigation. */
@Composable
fun LanguageScreen(state: LanguageState) {
    LanguageScreen(state.viewModel, state.navController)
}
