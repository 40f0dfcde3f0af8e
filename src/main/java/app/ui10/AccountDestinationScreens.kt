@file:JvmName("AccountDestinationScreens")

package app.ui10

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import app.appliance.viewmodel.BaseEventViewModel
import app.spaces.ui.CountryPickerBase
import app.spaces.ui.LoginState
import app.spaces.ui.MissingCountryPicker

/*
 * The account-country destinations of app/navigation8/ScreenDestination.kt (called in compiled form
 * through app/navigation8/DestinationScreens.java). No file gives these screens' layouts: each
 * fills the screen and tells its view model when it is entered and left.
 */

/** Change-country terms (LoginViewModel) or "change not supported" (PlayerViewModel). */
@Composable
fun LoginScreen(state: LoginState) {
    DisposableEffect(state) {
        state.onScreenEnter()
        onDispose { state.onScreenExit() }
    }
    Box(modifier = Modifier.fillMaxSize())
}

/** A country selector (HomeViewModel, DetailViewModel). */
@Composable
fun ContentScreen(viewModel: CountryPickerBase) = CountryDestination(viewModel)

/** The missing-country screen. */
@Composable
fun DrawPreview(viewModel: MissingCountryPicker) = CountryDestination(viewModel)

@Composable
private fun CountryDestination(viewModel: BaseEventViewModel) {
    DisposableEffect(viewModel) {
        viewModel.onScreenEnter()
        onDispose { viewModel.onScreenExit() }
    }
    Box(modifier = Modifier.fillMaxSize())
}
