package app.coldstorage3

import androidx.compose.runtime.MutableState
import app.coldstorage.CavityMode
import app.filter.Temperature
import app.uievent.NavigateTo
import app.uievent.UiEventViewModel

// What the temperature sheet's view model reads under other names than the classes give them.

/** The temperature the convertible cavity starts at in this use ([CavityMode.defaultTemperature]). */
internal val CavityMode.temperature: Temperature get() = defaultTemperature

/**
 * Whether this use pins the convertible cavity to its own temperature: the refrigerator use does
 * (and locks the freezer controls); in the freezer use the freezer's own range applies.
 */
internal fun CavityMode.isValid(): Boolean = this == CavityMode.MODE_REFRIGERATOR

/** The navigation the screen is to make ([UiEventViewModel.navigationState]). */
internal val UiEventViewModel.currentNavigation: MutableState<NavigateTo> get() = navigationState

/** The navigation the screen is to make now. */
internal val UiEventViewModel.navigation: NavigateTo get() = currentNavigation()
